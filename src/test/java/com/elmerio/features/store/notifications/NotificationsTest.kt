package com.elmerio.features.store.notifications

import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openAccountRow
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.models.Notification
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's notifications, from the account tab (the store has no notifications tab). */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theNotificationsRowListsTheCustomersNotifications() {
        app.openStore()
        app.logIn()
        app.openAccountRow("notifications")
        val notifications = app.waitForFragment(NotificationsFragment::class.java)!!
        val count = app.waitFor({ it != null && it > 0 }) { notifications.adapter.snapshot().items.size }
        assertEquals(app.server.notifications.count { it.get("user")?.asLong == 1L }, count)
    }

    @Test
    fun anOrderNotificationOpensTheOrderAndIsMarkedReadOnTheServer() {
        app.openStore()
        app.logIn()
        app.openAccountRow("notifications")
        val notifications = app.waitForFragment(NotificationsFragment::class.java)!!
        val items = app.waitFor({ !it.isNullOrEmpty() }) { notifications.adapter.snapshot().items.map { it as Notification } }!!
        val index = items.indexOfFirst { it.type.name == Notification.Type.Order }
        app.row({ notifications.binding?.recycler }, index)!!.performClick()
        val details = app.waitForFragment(OrderDetailsFragment::class.java)!!
        assertEquals(items[index].type.id, details.orderId)
        val read = app.waitFor({ it == true }) {
            synchronized(app.server) { app.server.notifications.first { n -> n.get("id").asLong == items[index].id }.get("read")?.asBoolean }
        }
        assertEquals(true, read)
    }
}
