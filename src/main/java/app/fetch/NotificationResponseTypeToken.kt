/*
 * Gives Gson the generic type ResponseModel of Notification at runtime.
 */
package app.fetch

import com.elmerio.models.Notification
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class NotificationResponseTypeToken : TypeToken<ResponseModel<Notification>>()
