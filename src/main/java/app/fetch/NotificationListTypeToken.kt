/*
 * Captures the generic type ResponseListModel<Notification?>? for Gson deserialization.
 */
package app.fetch

import com.elmerio.models.Notification
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class NotificationListTypeToken : TypeToken<ResponseListModel<Notification?>?>()
