package app.fetch

import com.elmerio.models.Notification
import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * Subclass of a_2 fixed to ResponseModel wrapping a Notification.
 */
class NotificationResponseType : a_2<ResponseModel<Notification>>()
