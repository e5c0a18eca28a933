package app.fetch

import com.elmerio.models.Notification
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken fixed to ResponseModel wrapping a Notification.
 */
class NotificationResponseType : TypeToken<ResponseModel<Notification>>()
