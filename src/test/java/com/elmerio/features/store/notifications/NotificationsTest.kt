/*
 * Covers the customer's notifications: the account row, the app bar's bell with its unread count,
 * opening an order notification, a tapped push, and sending the push token. Tests log in first,
 * because notifications and tokens belong to the signed-in customer, user 1 on the server. The
 * push test hands OneSignal's opened handler a notification and then starts MainActivity with the
 * intent it produced. Server data is compared with what the screens show.
 */
package com.elmerio.features.store.notifications

import android.Manifest
import android.view.ViewRootImpl
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.utils.NotificationReceivedHandler
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openAccountRow
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.store.categories.CategoriesFragment
import androidx.core.view.isVisible
import app.core2.DebouncedClickListener
import app.databinding.RalbeZaBinding
import com.elmerio.features.mainActivity.row
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.models.Notification
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        // Waits for at least one loaded notification; the expected count is checked against the
        // server next.
        val count = app.waitFor({ it != null && it > 0 }) { notifications.adapter.snapshot().items.size }
        // The list must hold exactly the server's notifications for user 1.
        assertEquals(app.server.notifications.count { it.get("user")?.asLong == 1L }, count)
    }

    @Test
    fun theAppBarsBellOnTheCategoriesTabOpensTheNotifications() {
        val shell = app.openStore()
        app.logIn()
        // The categories tab sets the app bar's bell up, with the customer's unread count: the stored profile's,
        // which the app fetches after the login.
        app.waitFor({ it != null }) { app.component.provideUserSharedStore().getUser() }
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        val bar = shell.binding as RalbeZaBinding
        assertEquals(true, app.waitFor({ it == true }) { bar.iconCategories.isVisible })
        // A notification without a true "read" flag counts as unread.
        val unread = app.server.notifications.count { it.get("user")?.asLong == 1L && it.get("read")?.asBoolean != true }
        assertEquals("$unread", bar.titleText.text.toString())
        // Resetting the debounce time lets the bell's click through.
        DebouncedClickListener.lastClickTime = 0L
        bar.iconCategories.performClick()
        assertNotNull(app.waitForFragment(NotificationsFragment::class.java))
    }

    @Test
    fun anOrderNotificationOpensTheOrderAndIsMarkedReadOnTheServer() {
        app.openStore()
        app.logIn()
        app.openAccountRow("notifications")
        val notifications = app.waitForFragment(NotificationsFragment::class.java)!!
        val items = app.waitFor({ !it.isNullOrEmpty() }) { notifications.adapter.snapshot().items.map { it as Notification } }!!
        // Picks the first order notification; the row tapped next is that one.
        val index = items.indexOfFirst { it.type.name == Notification.Type.Order }
        app.row({ notifications.binding?.recycler }, index)!!.performClick()
        val details = app.waitForFragment(OrderDetailsFragment::class.java)!!
        // The notification's type id is the order id the details screen opens.
        assertEquals(items[index].type.id, details.orderId)
        // Marking the notification read happens on the server after the screen opens, so the flag
        // is polled under the server's lock.
        val read = app.waitFor({ it == true }) {
            synchronized(app.server) { app.server.notifications.first { n -> n.get("id").asLong == items[index].id }.get("read")?.asBoolean }
        }
        assertEquals(true, read)
    }

    @Test
    fun aTappedOrderPushOpensTheOrdersDetails() {
        app.openStore()
        app.logIn()
        val before = app.activity!!
        // OneSignal hands the tapped push (its additional data) to the app's opened handler, which
        // starts the app with it; the app that was open goes away as CLEAR_TOP has it.
        val push = object : OSNotification() {
            // Only the additional data matters to the handler: an order id 5001 of type Order with
            // an empty url.
            override fun getAdditionalData() = JSONObject("""{"id": 5001, "type": "Order", "url": ""}""")
        }
        val context = RuntimeEnvironment.getApplication()
        // The handler starts the app through the application context, so the intent is read from
        // the application's shadow.
        NotificationReceivedHandler(context).notificationOpened(OSNotificationOpenedResult(push, null))
        val started = shadowOf(context).nextStartedActivity!!
        // Removing the old activity's window matches it going away, since the new activity
        // replaces it.
        before.windowManager.removeViewImmediate(before.window.decorView)
        // setup() takes the new activity through create, start and resume with the push's intent.
        val launched = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        (launched.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        // The splash leads to the store first; the order opens over it.
        app.waitFor({ it == R.id.ralbeZaFragment || it == R.id.orderDetailsFragment }) { app.screen() }
        // The fragment must belong to the new activity, not one left over from the old window.
        val details = app.waitFor({ it?.isResumed == true && it.activity === launched }) { app.find(OrderDetailsFragment::class.java) }!!
        assertEquals(5001L, details.orderId)
        val products = app.waitFor({ !it.isNullOrEmpty() }) { details.itemsAdapter.items.map { it.product?.id } }
        // Product ids of the server's order, in order, against those the details screen lists.
        val ordered = app.server.orders[5001L]!!.getAsJsonArray("items").map { it.asJsonObject.get("product").asLong }
        assertEquals(ordered, products)
    }

    @Test
    fun grantingNotificationsSetsUpPushAndSendsTheTokenOnceForALoggedInCustomer() {
        val context = RuntimeEnvironment.getApplication()
        // The device registered with the push service before; OneSignal keeps the registration id
        // it was given.
        context.getSharedPreferences("OneSignal", 0).edit().putString("GT_REGISTRATION_ID", "device-push-token").commit()
        // The permission is granted up front, so the app's request finds it already allowed.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.openStore()
        // A guest's grant at the splash sends nothing.
        assertEquals(emptyList<Pair<Long?, String>>(), synchronized(app.server) { app.server.pushTokens.toList() })
        app.logIn()
        // The next starts ask again; the first sends the customer's token, the second sends none.
        repeat(2) {
            // The current activity's window is dropped, so the next launch starts the app afresh.
            app.activity!!.let { it.windowManager.removeViewImmediate(it.window.decorView) }
            app.launch()
            app.waitFor({ it == R.id.ralbeZaFragment }) { app.screen() }
            // Each start waits until the server holds at least one token; the second start must
            // not add another.
            app.waitFor({ it!!.isNotEmpty() }) { synchronized(app.server) { app.server.pushTokens.toList() } }
        }
        // Exactly one entry after two starts: user 1 with the device's registration id.
        assertEquals(listOf(1L to "device-push-token"), synchronized(app.server) { app.server.pushTokens.toList() })
    }
}
