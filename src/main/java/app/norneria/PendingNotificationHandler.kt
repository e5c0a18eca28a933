/*
 * Half a second after it starts, it reads a NotificationAlert from the notification extra of the
 * activity's current intent and passes it to handleNotification. If there is none, nothing
 * happens.
 */
package app.norneria

import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.NotificationAlert
import kotlinx.coroutines.delay

class PendingNotificationHandler(private val activity: MainActivity) {
    suspend fun run() {
        delay(500)
        val notification = activity.intent.getParcelableExtra<NotificationAlert>("notification")
        if (notification != null) {
            activity.handleNotification(notification)
        }
    }
}
