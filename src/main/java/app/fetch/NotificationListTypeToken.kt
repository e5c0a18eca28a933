package app.fetch

import com.elmerio.models.Notification
import com.elmerio.models.ResponseListModel
import sf.a_2

/**
 * Subclassing keeps ResponseListModel<Notification?>? readable at runtime despite erasure.
 */
class NotificationListTypeToken : a_2<ResponseListModel<Notification?>?>()
