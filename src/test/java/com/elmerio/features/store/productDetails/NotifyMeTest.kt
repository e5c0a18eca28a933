package com.elmerio.features.store.productDetails

import app.core2.DebouncedClickListener
import app.storage.SessionStorage
import android.view.View
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Notify me" on the details screen of a product that is out of stock. */
@RunWith(RobolectricTestRunner::class)
class NotifyMeTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun notifyMeSendsTheSignedInCustomersContactForTheProduct() {
        app.openStore()
        app.logIn()
        val list = app.openCategoryProducts(0)
        app.row({ list.binding?.recyclerView?.also { it.scrollToPosition(2) } }, 2)!!.performClick() // Brazil ground 500g, none left
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        val notify = app.waitFor({ it?.visibility == View.VISIBLE }) { details.binding?.root?.findViewById<View>(R.id.btn_notify_me) }!!
        DebouncedClickListener.lastClickTime = 0L
        notify.performClick()
        val request = app.waitFor({ it != null }) { synchronized(app.server) { app.server.userInfos.lastOrNull() } }
        assertNotNull("no contact stored; the app's user: " + SessionStorage(details.requireContext()).getUser(), request)
        request!!
        assertEquals(listOf(103L), request.getAsJsonArray("product_ids").map { it.asLong })
        assertEquals("sara@example.com", request.get("email").asString)
    }
}
