package com.elmerio.utils

import android.content.Context
import com.google.gson.j_2
import com.onesignal.e2_2
import com.onesignal.p3_2
import com.onesignal.q3_2
import com.onesignal.u1_2
import com.elmerio.models.NotificationAlert
import core.toJson
import events.PostSink

internal class NotificationReceivedHandler(context: Context) : p3_2, q3_2 {

    companion object {

        @JvmStatic
        fun parseAlert(notification: u1_2?): NotificationAlert? {
            var alert: NotificationAlert? = null
            try {
                alert = j_2().e(
                    NotificationAlert::class.java,
                    notification?.i?.let { toJson(it) }
                )
                // The id, type and url fields are read straight from the raw data and replace any
                // parsed additionalData; a missing key throws and is caught below.
                notification?.i?.let {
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

    /**
     * Only a parsed alert is stored and posted; a null event or unparsable payload is dropped
     * silently.
     */
    override fun remoteNotificationReceived(
        context: Context,
        notificationReceivedEvent: e2_2?
    ) {
        val notification = notificationReceivedEvent?.d
        val alert = notification?.let { parseAlert(it) }
        if (alert != null) {
            val sink = PostSink.getInstance()
            // keep the latest alert for subscribers that register later
            synchronized(sink.stickyEvents) {
                sink.stickyEvents[NotificationAlert::class.java] = alert
            }
            // The sticky slot is written before posting, so a subscriber registering during the
            // post still sees this alert.
            sink.post(alert)
        }
    }

}
