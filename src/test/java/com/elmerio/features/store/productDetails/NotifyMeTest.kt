/*
 * Robolectric tests of the notify-me flow for a product with no stock left, run against the fake
 * server that AppRun holds. The app is started in start and stopped in stop around every test.
 * Each test opens the store and reaches the notify button from the product page, a category cell
 * or the similar-products strip. tapNotifyMeOfASoldOutProduct is the shared path to the button on
 * the product page. A test then checks the request the server recorded, or the sheet and toast the
 * app showed. Every read of the server's recorded requests holds the server object's lock.
 */
package com.elmerio.features.store.productDetails

import app.core2.DebouncedClickListener
import app.storage.SessionStorage
import android.view.View
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openCategoryProducts
import app.home.adapters.ProductListAdapter
import app.home.sections.SimilarProductsHolder
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Notify me" on the details screen of a product that is out of stock. */
@RunWith(RobolectricTestRunner::class)
class NotifyMeTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own AppRun.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    /**
     * Runs after every test, failed ones included, so the next test's start begins a new run.
     */
    @After
    fun stop() = app.stop()

    /** Brazil ground 500g (none left) from its category, and its page's notify-me button tapped. */
    private fun tapNotifyMeOfASoldOutProduct(): ProductDetailsFragment {
        // In category 0's list, position 2 is the sold-out product that every test here uses.
        val list = app.openCategoryProducts(0)
        // The scroll runs inside the lookup so the holder at position 2 exists when row searches
        // for it; the click on its item view opens the product page.
        app.row({ list.binding?.recyclerView?.also { it.scrollToPosition(2) } }, 2)!!.performClick() // Brazil ground 500g, none left
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        // The button shows with the cell's product already; the tap comes once the server's details replaced it.
        app.waitFor({ it != null }) { details.productDetails.description }
        // waitFor repeats the lookup until the predicate holds and returns the last value; the !!
        // fails the test if the button never became visible.
        val notify = app.waitFor({ it?.visibility == View.VISIBLE }) { details.binding?.root?.findViewById<View>(R.id.btn_notify_me) }!!
        // The button shows the store's word (the app runs in Arabic), and is drawn.
        val word = app.server.words.getAsJsonObject("ar").getAsJsonObject("pages").getAsJsonObject("products").get("notify_availability").asString
        // The cast expects the button to be a text-with-icon widget; its text is polled because it
        // can be set after the button turns visible.
        assertEquals(word, app.waitFor({ it == word }) { (notify as com.elmerio.views.widgets.ElmerioTextWithIconView).textView.text.toString() })
        // A visible flag alone doesn't prove layout; a positive width and height show the button
        // was measured and placed.
        assertTrue(notify.width > 0 && notify.height > 0)
        // The debounce clock is a static; zeroing it keeps this tap from being treated as coming
        // too soon after the cell click.
        DebouncedClickListener.lastClickTime = 0L
        notify.performClick()
        return details
    }

    @Test
    fun notifyMeSendsTheSignedInCustomersContactForTheProduct() {
        app.openStore()
        app.logIn()
        val details = tapNotifyMeOfASoldOutProduct()
        // A customer is subscribed with their own contact, without the sheet.
        val request = app.waitFor({ it != null }) { synchronized(app.server) { app.server.notifyRequests.lastOrNull() } }
        // On failure, the message includes the user the session storage holds, to show whether the
        // login took effect.
        assertNotNull("no contact stored; the app's user: " + SessionStorage(details.requireContext()).getUser(), request)
        request!!
        // 103 is the sold-out product's id, the same id the similar-products test looks for.
        assertEquals(103L, request.get("product").asLong)
        assertEquals("sara@example.com", request.get("email").asString)
        // No sheet means the signed-in path sent the request directly.
        assertNull(app.find(NotifyMeSheetFragment::class.java))
    }

    @Test
    fun aGuestTypesAContactInTheNotifyMeSheetAndTheServerRecordsIt() {
        app.openStore()
        tapNotifyMeOfASoldOutProduct()
        // The wait ends once the sheet's view exists, so its binding is non-null below.
        val sheet = app.waitFor({ it?.view != null }) { app.find(NotifyMeSheetFragment::class.java) }!!
        val form = sheet.binding!!
        form.phoneField.phoneNum = "501234567"
        // The store asks for an e-mail too (and a mobile): an empty one is refused and nothing is sent.
        val shown = ShadowToast.shownToastCount()
        form.submitButton.performClick()
        assertEquals(shown + 1, app.waitFor({ it == shown + 1 }) { ShadowToast.shownToastCount() })
        // The refused submit must leave the server's list empty.
        assertTrue(synchronized(app.server) { app.server.notifyRequests.isEmpty() })
        form.emailField.binding!!.etEmail.setText("omar@example.com")
        form.submitButton.performClick()
        val request = app.waitFor({ it != null }) { synchronized(app.server) { app.server.notifyRequests.lastOrNull() } }!!
        assertEquals(103L, request.get("product").asLong)
        assertEquals("omar@example.com", request.get("email").asString)
        assertEquals("501234567", request.get("mobile").asString)
    }

    @Test
    fun aGuestsNotifyMeFromAProductListShowsTheServersMessageAndClosesTheSheet() {
        app.openStore()
        val list = app.openCategoryProducts(0)
        val cell = app.row({ list.binding?.recyclerView?.also { it.scrollToPosition(2) } }, 2)!! // Brazil ground 500g, none left
        // The label is polled until it is shown and has width, because the cell can be bound
        // before its label is laid out.
        val notify = app.waitFor({ it?.isShown == true && it.width > 0 }) { cell.findViewById<View>(R.id.tv_notify_me) }!!
        notify.performClick()
        val form = app.waitFor({ it?.view != null }) { app.find(NotifyMeSheetFragment::class.java) }!!.binding!!
        form.phoneField.phoneNum = "501234567"
        form.emailField.binding!!.etEmail.setText("omar@example.com")
        form.submitButton.performClick()
        assertEquals("omar@example.com", app.waitFor({ it != null }) { synchronized(app.server) { app.server.notifyRequests.lastOrNull() } }!!.get("email").asString)
        val message = "We will let you know when Brazil ground 500g is back"
        assertEquals(message, app.waitFor({ it == message }) { ShadowToast.getTextOfLatestToast() })
        // The sheet must be gone after the server answers, so the wait ends on a null lookup.
        assertNull(app.waitFor({ it == null }) { app.find(NotifyMeSheetFragment::class.java) })
    }

    @Test
    fun aMaybeYouLikeProductsNotifyMeOpensTheSheetForThatProduct() {
        app.openStore()
        val details = app.openCategoryProduct(0) // Coffee: Ethiopia beans; Brazil ground (103, none left) is among the ones you may like
        // Position 7 of the details list holds the similar-products strip; the wait ends only when
        // the strip's adapter includes product 103.
        val strip = app.waitFor({ (it?.adapter as? ProductListAdapter)?.products?.any { p -> p.id == 103L } == true }) {
            details.binding?.list?.scrollToPosition(7)
            (details.binding?.list?.findViewHolderForAdapterPosition(7) as? SimilarProductsHolder)?.binding?.itemsList
        }!!
        // The strip's order comes from the server, so the product's index is looked up rather than
        // fixed.
        val index = (strip.adapter as ProductListAdapter).products.indexOfFirst { it.id == 103L }
        app.row({ strip.also { it.scrollToPosition(index) } }, index)!!.findViewById<View>(R.id.tv_notify_me).performClick()
        val sheet = app.waitFor({ it?.view != null }) { app.find(NotifyMeSheetFragment::class.java) }!!
        // The sheet must carry the strip product's id, not the id of the product whose page is
        // open.
        assertEquals(103L, sheet.productId)
    }
}
