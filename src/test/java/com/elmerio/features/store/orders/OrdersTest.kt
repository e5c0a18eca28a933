/*
 * Walks the account tab's orders and ratings screens under Robolectric as a logged-in customer,
 * checking what the screens show against app.server's orders, ratings, comments and cart, and what
 * the taps change there. Helpers nest: ordersList opens the orders list, openOrder taps one
 * order's row into its details, chooseOption works the details' options sheet, and rateOrder5001
 * reaches order 5001's rating screen; each waits until its screen holds data before returning.
 * Order 5001 is completed and 5002 still awaits payment, so each test picks the order whose state
 * suits its action.
 */
package com.elmerio.features.store.orders

import app.core2.AppTheme
import app.core2.DebouncedClickListener
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.pullToRefresh
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openAccountRow
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.mainActivity.payOnPaymentPage
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import app.databinding.RalbeZaBinding
import com.elmerio.aloyayri.R
import androidx.core.view.allViews
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import org.junit.Assert.assertFalse
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import app.rating2.RatingItemHolder
import app.ratings.OrderRatingViewHolder
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.OrderRating
import com.elmerio.models.Order
import android.content.ClipboardManager
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import order.events.ActionType
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rating.RatingStatus
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import com.elmerio.features.ralbeZaFragment.downloadAppSheet.DownloadAppSheetFragment
import com.elmerio.features.mainActivity.seedWord

/** The customer's orders, from the account tab, and an order's details. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theOrdersListShowsTheCustomersOrdersAndOpensAnOrdersDetails() {
        app.openStore()
        app.logIn()
        app.openAccountRow("orders")
        val orders = app.waitForFragment(OrdersFragment::class.java)!!
        // Orders come from the paged adapter's snapshot; each item is cast to Order, and the wait
        // holds until the first page is in.
        val ids = app.waitFor({ !it.isNullOrEmpty() }) { orders.ordersAdapter.snapshot().items.map { (it as Order).id } }!!
        assertEquals(setOf(5001L, 5002L), ids.toSet())

        // 5001, whose products were ordered with a grind and a colour
        app.row({ orders.binding?.recycler }, ids.indexOf(5001L))!!.performClick()
        val details = app.waitForFragment(OrderDetailsFragment::class.java)!!
        // The details screen carries the id of the tapped row, found by its index among the listed
        // ids.
        assertEquals(5001L, details.orderId)
        val products = app.waitFor({ !it.isNullOrEmpty() }) { details.itemsAdapter.items.map { it.product?.id } }
        val ordered = app.server.orders[5001L]!!.getAsJsonArray("items").map { it.asJsonObject.get("product").asLong }
        assertEquals(ordered, products)
        // Each option is listed by name, and none of them, not being a file, shows the file's download control.
        assertEquals(2, app.waitFor({ it == 2 }) { details.view!!.allViews.count { it.id == R.id.tv_option_name && it.isShown } })
        assertEquals(0, details.view!!.allViews.count { it.id == R.id.tv_download_file && it.isShown })
    }

    @Test
    fun aCompletedOrderIsRatedStepByStepAndLeavesTheWaitingList() {
        val details = rateOrder5001()
        // The rating model is bound asynchronously; its step sections are used only after it
        // arrives.
        app.waitFor({ it != null }) { details.binding?.rating }
        // The second section is the store's rating step, filled before the first send.
        val store = details.binding!!.secondSection
        store.mCommentInput.setText("Fresh beans, quick delivery")
        store.mRatingBar.rating = 5f
        // The send button holds its word.
        assertEquals(details.binding!!.container, details.binding!!.title.parent)
        details.binding!!.container.performClick()
        // The server stores the store rating under the order's id once the send is handled.
        val rating = app.waitFor({ it != null }) { app.server.ratings[5001L] }!!
        assertEquals(5.0, rating.get("rating").asDouble, 0.0)
        assertEquals("Fresh beans, quick delivery", rating.get("comment").asString)
        // The next step rates the shipping company, by its name.
        assertEquals(RatingStatus.RateShipping, app.waitFor({ it == RatingStatus.RateShipping }) { details.binding!!.stepper.currentStep })
        val shipping = details.binding!!.firstSection
        // The expected label is the store's word for rating shipping, a space, then the shipping
        // company's name from the server's store.
        val label = app.seedWord("pages.rating.rate_shipping") + " " + app.server.store.getAsJsonObject("shipping").getAsJsonObject("company").get("name").asString
        assertEquals(label, app.waitFor({ it == label }) { shipping.mStatusView.text.toString() })
        shipping.mCommentInput.setText("Came in two days")
        shipping.mRatingBar.rating = 4f
        details.binding!!.container.performClick()
        // The shipping rating lands on the same JSON object as the store rating; it is read under
        // the server's lock, and takeIf skips a JSON null until a number is there.
        assertEquals(4.0, app.waitFor({ it != null }) { synchronized(app.server) { rating.get("shipping_rating")?.takeIf { it.isJsonPrimitive }?.asDouble } })
        // The last step rates each product of the order, scrolled to in turn: its stars, then a comment.
        assertEquals(RatingStatus.RateProduct, app.waitFor({ it == RatingStatus.RateProduct }) { details.binding!!.stepper.currentStep })
        val ordered = app.server.orders[5001L]!!.getAsJsonArray("items").map { it.asJsonObject.get("product").asLong }
        ordered.indices.forEach { i ->
            val list = details.binding!!.list
            list.scrollToPosition(i)
            // Each product row is scrolled into layout before its holder is read, since a
            // RecyclerView keeps no views for rows out of sight.
            val cell = (list.getChildViewHolder(app.row({ list }, i)!!) as RatingItemHolder).binding
            // Stars fall by one per position: 5 for the first product, 4 for the second.
            cell.adRatingSimpleRatingBar.rating = 5f - i
            cell.adRatingComment.setText("Just as pictured, number ${i + 1}")
        }
        details.binding!!.container.performClick()
        // Waits until the server holds one comment per ordered product for order 5001, keyed by
        // product id.
        val reviews = app.waitFor({ it?.size == ordered.size }) {
            synchronized(app.server) { app.server.comments.filter { it.get("order")?.asLong == 5001L }.associateBy { it.get("product").asLong } }
        }!!
        ordered.forEachIndexed { i, product ->
            assertEquals(5.0 - i, reviews[product]!!.get("rating").asDouble, 0.0)
            assertEquals("Just as pictured, number ${i + 1}", reviews[product]!!.get("content").asString)
        }
        assertEquals(RatingStatus.CompletedRating, app.waitFor({ it == RatingStatus.CompletedRating }) { details.binding!!.stepper.currentStep })
        // Back on the list, pulled down to refresh, the order no longer waits for a rating.
        app.activity!!.onBackPressedDispatcher.onBackPressed()
        // Back leads to the ratings list; the wait is for it to be resumed again.
        val list = app.waitFor({ it?.isResumed == true }) { app.find(RatingFragment::class.java) }!!
        // Pulled to refresh so the list reads the order's new status from the server.
        pullToRefresh(list.binding!!.refreshLayout)
        val status = app.waitFor({ it == OrderRating.FeedbackStatusType.rated }) {
            app.find(RatingFragment::class.java)?.adapter?.items?.map { it as OrderRating }?.firstOrNull { it.id == 5001L }?.feedbackStatus
        }
        assertEquals(OrderRating.FeedbackStatusType.rated, status)
        // Its row, bound again, shows the store's word for a rated order.
        val ratings = app.find(RatingFragment::class.java)!!
        // Position of order 5001's row, used to reach its holder after the refresh rebinds it.
        val at = ratings.adapter.items.indexOfFirst { (it as OrderRating).id == 5001L }
        val rated = app.seedWord("pages.rating.rated")
        // The row's rating label must show the store's word for rated, read through the holder at
        // that position once bound.
        assertEquals(rated, app.waitFor({ it == rated }) { (ratings.binding?.recyclerView?.findViewHolderForAdapterPosition(at) as? OrderRatingViewHolder)?.binding?.ratingView?.text?.toString() })
    }

    @Test
    fun aStoreRatingWithNoStarsIsRefusedWithTheServersError() {
        val details = rateOrder5001()
        app.waitFor({ it != null }) { details.binding?.rating }
        details.binding!!.secondSection.mCommentInput.setText("Fresh beans, quick delivery")
        // Sent with a comment and no stars: the rating bar was never set.
        details.binding!!.container.performClick()
        val error = "Give a rating from 1 to 5"
        assertEquals(error, app.waitFor({ it == error }) { ShadowToast.getTextOfLatestToast() })
        assertNull(app.server.ratings[5001L])
    }

    @Test
    fun aProductCommentShorterThanFourCharactersIsHeldBack() {
        // A store that asks for product ratings only: the order's rating opens on the products step.
        synchronized(app.server) {
            // Both switches off leave the product step as the only one, so the stepper starts
            // there.
            app.server.store.getAsJsonObject("settings").getAsJsonObject("rating").apply {
                addProperty("testimonialsEnabled", false)
                addProperty("shippingEnabled", false)
            }
        }
        val details = rateOrder5001()
        assertEquals(RatingStatus.RateProduct, app.waitFor({ it == RatingStatus.RateProduct }) { details.binding!!.stepper.currentStep })
        (0 until details.ratingDetailsAdapter.itemCount).forEach { i ->
            val list = details.binding!!.list
            list.scrollToPosition(i)
            val cell = (list.getChildViewHolder(app.row({ list }, i)!!) as RatingItemHolder).binding
            cell.adRatingSimpleRatingBar.rating = 5f
            // Full stars with a two-character comment: only the comment's length can hold the send
            // back.
            cell.adRatingComment.setText("ok")
        }
        // The toast count before the send, so exactly one new toast can be checked.
        val shown = ShadowToast.shownToastCount()
        details.binding!!.container.performClick()
        // The screen's message (please rate the products) is shown and nothing is sent.
        assertEquals(shown + 1, app.waitFor({ it == shown + 1 }) { ShadowToast.shownToastCount() })
        assertTrue(synchronized(app.server) { app.server.comments.none { it.get("order")?.asLong == 5001L } })
        assertEquals(RatingStatus.RateProduct, details.binding!!.stepper.currentStep)
    }

    /** Opens the account tab's ratings (logged in as sara), taps completed order 5001 and returns its rating screen. */
    private fun rateOrder5001(): RatingDetailsFragment {
        app.openStore()
        app.logIn()
        app.openAccountRow("rating")
        val ratings = app.waitForFragment(RatingFragment::class.java)!!
        // The ids are read once the ratings list has any items; 5001 must be among them for the
        // tap below.
        val toRate = app.waitFor({ !it.isNullOrEmpty() }) { ratings.adapter.items.map { (it as OrderRating).id } }!!
        app.row({ ratings.binding?.recyclerView }, toRate.indexOf(5001L))!!.performClick()
        val details = app.waitForFragment(RatingDetailsFragment::class.java)!!
        return details
    }

    /** Opens the account tab's orders list (logged in as sara, after a look at the cart tab if [cartFirst]) and returns it once it shows the orders. */
    private fun ordersList(cartFirst: Boolean = false): OrdersFragment {
        app.openStore()
        app.logIn()
        // The cart tab is opened first when asked, so its screen exists before the reorder changes
        // the cart.
        if (cartFirst) app.openTab(R.id.nav_cart, CartFragment::class.java)
        app.openAccountRow("orders")
        val orders = app.waitForFragment(OrdersFragment::class.java)!!
        // Returns only once the paged adapter holds items, so callers can index rows at once.
        app.waitFor({ !it.isNullOrEmpty() }) { orders.ordersAdapter.snapshot().items }
        return orders
    }

    /** Taps order [id]'s row and returns its details screen once they are shown. */
    private fun openOrder(id: Long, cartFirst: Boolean = false): OrderDetailsFragment {
        val orders = ordersList(cartFirst)
        val ids = orders.ordersAdapter.snapshot().items.map { (it as Order).id }
        // The row is found by the order's index in the adapter's snapshot, so the list's sort
        // order does not matter.
        app.row({ orders.binding?.recycler }, ids.indexOf(id))!!.performClick()
        val details = app.waitForFragment(OrderDetailsFragment::class.java)!!
        // The details are returned only after their items are in, so callers can act on the order
        // at once.
        app.waitFor({ !it.isNullOrEmpty() }) { details.itemsAdapter.items }
        return details
    }

    /** Taps the details' order action chip (the order options) and then the sheet's row of [type]. */
    private fun chooseOption(details: OrderDetailsFragment, type: ActionType) {
        // Cleared so the chip tap is not dropped as too close to an earlier tap.
        DebouncedClickListener.lastClickTime = 0L
        details.binding!!.mTagView.performClick()
        // The sheet is waited for until its binding exists, since its rows are read from its list.
        val sheet = app.waitFor({ it?.binding != null }) { app.find(OrderOptionsSheetFragment::class.java) }!!
        // The sheet lists the screen's actions but the options entry itself.
        val listed = details.getViewModel().actions.filter { it.action != ActionType.ShowOptions }
        app.row({ sheet.binding?.recyclerView }, listed.indexOfFirst { it.action == type })!!.performClick()
    }

    @Test
    fun thePendingTabListsOnlyTheServersPendingOrders() {
        val orders = ordersList()
        // The first two tabs' custom views are TextViews, all orders first and pending second.
        val (all, pending) = (0..1).map { orders.binding!!.tabs.getTabAt(it)!!.customView as android.widget.TextView }
        app.tap(pending)
        // Each tab shows its word (the store's "all"; a plain word for the pending ones); the selected one is dark.
        assertEquals(listOf(app.seedWord("common.elements.all"), app.activity!!.getString(R.string.pending_orders)), listOf(all.text.toString(), pending.text.toString()))
        // Expected colours: grey for the unselected all tab, the default text colour for the
        // selected pending tab.
        val colours = listOf(R.color.gray_A1, R.color.default_text_color).map { app.activity!!.getColor(it) }
        assertEquals(colours, app.waitFor({ it == colours }) { listOf(all.currentTextColor, pending.currentTextColor) })
        val ids = app.waitFor({ !it.isNullOrEmpty() }) { orders.pendingOrdersAdapter.snapshot().items.map { (it as Order).id } }
        // 5002 awaits payment; 5001 is completed.
        assertEquals(listOf(5002L), ids)
        // Selecting the tab swaps the recycler's adapter rather than filtering the first one.
        assertEquals(orders.pendingOrdersAdapter, orders.binding!!.recycler.adapter)
    }

    @Test
    fun cancellingAPendingOrderFromItsDetailsCancelsItOnTheServer() {
        val details = openOrder(5002L)
        chooseOption(details, ActionType.CancelOrder)
        // The option opens the cancel sheet; its button confirms.
        val sheet = app.waitFor({ it?.binding != null }) { app.find(CancelOrderSheetFragment::class.java) }!!
        app.tap(sheet.binding!!.button)
        // The order's status on the server becomes "canceled" once the request is handled; it is
        // read under the server's lock.
        val status = app.waitFor({ it == "canceled" }) { synchronized(app.server) { app.server.orders[5002L]!!.get("status").asString } }
        assertEquals("canceled", status)
        // The order's page goes back to the list, whose row for the order shows its new state (the server's "Canceled").
        val list = app.waitForFragment(OrdersFragment::class.java)!!
        val shown = app.waitFor({ it?.contains("Canceled") == true }) {
            val at = list.ordersAdapter.snapshot().items.indexOfFirst { (it as Order).id == 5002L }
            // The row's texts, collected after the list reloads the order; null while the row is
            // not laid out.
            list.binding!!.recycler.findViewHolderForAdapterPosition(at)?.itemView?.let(::texts)
        }
        // The row's texts are the failure message, so a wrong state shows what the row did show.
        assertTrue(shown.toString(), shown!!.contains("Canceled"))
    }

    @Test
    fun reorderPutsTheOrdersItemsIntoTheServersCartWhichTheCartTabShows() {
        // The cart tab was shown before the reorder.
        val details = openOrder(5001L, cartFirst = true)
        chooseOption(details, ActionType.Reorder)
        // Order 5001: two of product 101 and one of product 201.
        assertEquals(2, app.waitFor({ it != null }) { app.cartLine(101) }?.quantity)
        assertEquals(1, app.cartLine(201)?.quantity)
        // The cart tab opens on the reordered cart.
        assertEquals(R.id.nav_cart, app.waitFor({ it == R.id.nav_cart }) { (app.find(RalbeZaFragment::class.java)!!.binding as RalbeZaBinding).bottomNavigation.selectedItemId })
        val cart = app.waitFor({ it?.isResumed == true }) { app.find(CartFragment::class.java) }!!
        assertEquals(listOf(101L, 201L), app.waitFor({ it?.size == 2 }) { cart.cartAdapter.items.map { it.productId } })
        // Badge 3 is two of product 101 plus one of 201: quantities are counted, not lines.
        assertEquals(3, app.waitFor({ it == 3 }) { (app.find(RalbeZaFragment::class.java)!!.binding as RalbeZaBinding).bottomNavigation.getBadge(R.id.nav_cart)?.number })
    }

    @Test
    fun anOrdersRowsShowTheirOptions() {
        val details = openOrder(5001L)
        // Order 5001: the beans whole, the mug in Night.
        val texts = (0..1).map { position -> texts(app.row({ details.binding?.mItemsList }, position)!!) }
        assertTrue(texts[0].toString(), texts[0].any { it.contains("Whole beans") })
        assertTrue(texts[1].toString(), texts[1].any { it.contains("Night") })
    }

    /** The texts shown in [view] and the views inside it, lists' rows included. */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPendingOrdersPaymentIsFinishedInThePaymentSheetAndShowsTheOrder() {
        val details = openOrder(5002L)
        chooseOption(details, ActionType.CompletePayment)
        val sheet = app.waitFor({ it?.binding != null }) { app.find(PaymentSheetFragment::class.java) }!!
        // The order's payment page, in the app's payment sheet rather than an outside browser; the
        // payment makes no new cart.
        val page = app.waitFor({ it != null }) { shadowOf(sheet.binding!!.webView).lastLoadedUrl }!!
        // The page is the subtitle of the details' CompletePayment action, so the sheet opens the
        // very link the screen lists.
        assertEquals(details.getViewModel().actions.first { it.action == ActionType.CompletePayment }.subtitle, page)
        // Drains every activity started so far; none may be a VIEW intent, which would mean an
        // outside browser.
        assertTrue(generateSequence { shadowOf(app.activity!!).nextStartedActivity }.none { it.action == android.content.Intent.ACTION_VIEW })
        // False when the sheet's argument is false or absent, since getBoolean reads a missing key
        // as false.
        assertFalse(sheet.requireArguments().getBoolean("with_generate_new_cart"))
        app.payOnPaymentPage(sheet)
        assertEquals("under_review", app.waitFor({ it == "under_review" }) { synchronized(app.server) { app.server.orders[5002L]!!.get("status").asString } })
        // The payment's end shows the order.
        fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val shown = app.waitFor({ it != null }) {
            // Searches every fragment, nested ones included, for a resumed order details screen
            // other than the one the payment began from.
            fragments(app.activity!!.supportFragmentManager).filterIsInstance<OrderDetailsFragment>().firstOrNull { it !== details && it.isResumed }
        }!!
        assertEquals(5002L, shown.orderId)
        // Back returns to the order the payment sheet was opened from.
        app.activity!!.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitFor({ it == true }) { details.isResumed }!!)
    }

    @Test
    fun theInvoiceButtonOpensTheServersInvoiceInTheInvoiceWebView() {
        val details = openOrder(5001L)
        details.binding!!.mNameView.performClick()
        val invoice = app.waitForFragment(OrderInvoiceWebViewFragment::class.java)!!
        // The invoice's URL is the server's path for the order with /invoice appended.
        assertEquals("${AppTheme.baseUrl}orders/5001/invoice", shadowOf(invoice.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun tappingTheOrderNumberCopiesTheOrdersIdToTheClipboard() {
        val details = openOrder(5001L)
        details.binding!!.mValueViewZero.performClick()
        val clipboard = app.activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's first item holds the id as plain text.
        assertEquals("5001", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun theInvoicesDownloadIconOpensTheDownloadAppSheetThatOpensTheAppsStorePage() {
        val details = openOrder(5001L)
        details.binding!!.mNameView.performClick()
        app.waitForFragment(OrderInvoiceWebViewFragment::class.java)!!
        // The invoice has the app bar show its download icon.
        val icon = (app.find(RalbeZaFragment::class.java)!!.binding as RalbeZaBinding).iconHome
        // The app bar's home icon becomes visible as the download icon while the invoice is open.
        assertEquals(true, app.waitFor({ it == true }) { icon.isVisible })
        // Cleared before each tap so neither is dropped as too close to the one before.
        DebouncedClickListener.lastClickTime = 0L
        icon.performClick()
        val sheet = app.waitFor({ it != null }) { app.find(DownloadAppSheetFragment::class.java)?.binding }!!
        DebouncedClickListener.lastClickTime = 0L
        sheet.linkButton.performClick()
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened page is the Google Play listing for the app's own package name.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app.activity!!.packageName), opened.data)
    }
}
