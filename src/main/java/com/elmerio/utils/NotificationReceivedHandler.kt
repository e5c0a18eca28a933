/*
 * Turns OneSignal push notifications into NotificationAlert objects. When a notification arrives,
 * remoteNotificationReceived parses it with parseAlert, stores it as PostSink's sticky
 * NotificationAlert and posts it, then completes the event. When a notification is tapped,
 * notificationOpened parses it again and launches MainActivity. The constructor's context is used
 * only in the tapped case.
 */
package com.elmerio.utils

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.NotificationAlert
import events.PostSink

internal class NotificationReceivedHandler(private val context: Context) : OneSignal.OSRemoteNotificationReceivedHandler, OneSignal.OSNotificationOpenedHandler {

    companion object {

        @JvmStatic
        fun parseAlert(notification: OSNotification?): NotificationAlert? {
            var alert: NotificationAlert? = null
            try {
                alert = Gson().fromJson(
                    notification?.additionalData?.let { it.toString() },
                    NotificationAlert::class.java
                )
                notification?.additionalData?.let {
                    val additionalData = NotificationAlert.AdditionalData(
                        it.getLong("id"),
                        it.getString("type"),
                        it.getString("url")
                    )
                    alert?.additionalData = additionalData
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return alert
        }
    }

    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: OSNotificationReceivedEvent?
    ) {
        val notification = notificationReceivedEvent?.notification
        val alert = notification?.let { parseAlert(it) }
        if (alert != null) {
            val sink = PostSink.getInstance()
            // keep the latest alert for subscribers that register later
            synchronized(sink.stickyEvents) {
                // The map is locked so this write does not race other code that uses stickyEvents
                // under the same lock.
                sink.stickyEvents[NotificationAlert::class.java] = alert
            }
            sink.post(alert)
        }
        // This call runs whether or not parsing succeeded, so the event is completed with the
        // received notification each time. It is skipped only when the event itself is null.
        notificationReceivedEvent?.complete(notification)
    }

    /**
     * A tapped notification opens MainActivity with the parsed alert as its "notification" extra.
     */
    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        // A tap whose payload cannot be parsed does nothing.
        val alert = parseAlert(result?.notification) ?: return
        val intent = Intent(context, MainActivity::class.java).putExtra("notification", alert)
        // NEW_TASK is required when the context is not an Activity. CLEAR_TOP brings an existing
        // MainActivity forward and clears the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
