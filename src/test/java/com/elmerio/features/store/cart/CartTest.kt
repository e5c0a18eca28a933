/*
 * Robolectric tests of the cart tab, driven through AppRun against app.server's carts, products,
 * orders and payments. Most tests start from cartWithCups, which adds product 202 from the Mugs
 * list and opens CartFragment. Each then acts on the first line (line), the summary's buttons or a
 * sheet opened from them, and reads the result back from the server state (app.cartLine,
 * app.server) and from the screen. Taps pass through DebouncedClickListener, which drops a tap
 * within 800 ms of the last one, so line and some tests reset its lastClickTime. Server state is
 * read and changed under synchronized(app.server). payForCups chains checkout and the payment page
 * for the order tests.
 */
package com.elmerio.features.store.cart

import android.view.View
import android.widget.TextView
import app.core2.DebouncedClickListener
import app.helpers.ProductOptionViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.seedWord
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.mainActivity.payOnPaymentPage
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import android.app.Activity
import android.content.Intent
import android.Manifest
import android.content.ComponentName
import android.util.Log
import com.google.android.gms.measurement.AppMeasurementService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import android.graphics.Bitmap
import android.net.Uri
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import androidx.databinding.DataBindingUtil
import app.databinding.CartSummaryBinding
import app.databinding.RalbeZaBinding
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.views.widgets.ElmerioButtonView
import app.storage.CartStorage
import app.checkout.CountdownViewHolder

/** The cart tab with a product added from a products list, against the stand-in store server. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    /**
     * A fresh app run per test, started and stopped by the hooks below.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Adds Espresso cups (2), 40.00 a piece, from the Mugs list and opens the cart tab (logged in as sara first if [login]; the cups sold out on the server then if [soldOut]). */
    private fun cartWithCups(login: Boolean = false, soldOut: Boolean = false): CartFragment {
        // Login, when asked, comes after the store opens and before the add, so the cart is made
        // as sara's.
        app.openStore()
        if (login) app.logIn()
        // Category 1 is the Mugs list; its row at position 1 holds the Espresso cups, product 202.
        val list = app.openCategoryProducts(1)
        app.row({ list.binding?.recyclerView }, 1)!!.findViewById<View>(R.id.btn_add_to_cart).performClick()
        // The add goes to the server, so the wait lasts until the server's cart holds a line for
        // 202.
        app.waitFor({ it != null }) { app.cartLine(202) }
        // Set only after the add, so the add itself succeeds and the cart then holds a line the
        // server now counts as sold out.
        if (soldOut) synchronized(app.server) { app.server.products[202L]!!.addProperty("quantity", 0) }
        return app.openTab(R.id.nav_cart, CartFragment::class.java)!!
    }

    /** The cart's first item row once shown. */
    private fun line(cart: CartFragment): ProductOptionViewHolder =
        app.waitFor({ it != null }) { cart.binding?.recycler?.findViewHolderForAdapterPosition(0) as? ProductOptionViewHolder }!!
            .also { DebouncedClickListener.lastClickTime = 0L }

    /** The total shown in the cart's summary once it reads [expected]. */
    private fun total(cart: CartFragment, expected: String): String? =
        app.waitFor({ it == expected }) { cart.binding?.cartTotal?.findViewById<TextView>(R.id.tv_cart_total)?.text?.toString() }

    @Test
    fun theCartTabListsTheServersCartWithItsTotal() {
        val cart = cartWithCups()
        // The line's salePriceView shows the product's name.
        assertEquals("Espresso cups (2)", line(cart).binding.salePriceView.text.toString())
        // 40.00 for the cups and 25.00 shipping.
        assertEquals("65.00 SAR", total(cart, "65.00 SAR"))
        // The cups are in stock: no sold-out notice.
        assertEquals(View.GONE, cart.binding!!.iconText.visibility)
    }

    @Test
    fun raisingALinesQuantityAndRemovingItUpdateTheServersCartAndTheTotal() {
        val cart = cartWithCups()
        line(cart).binding.quantityView.binding.incrementButton.performClick()
        // The plus button sends the new quantity to the server, and the wait reads it back from
        // the server's cart line.
        assertEquals(2, app.waitFor({ it == 2 }) { app.cartLine(202)?.quantity })
        // Two mugs: 80.00 less the mugs offer's 20%, and 25.00 shipping.
        assertEquals("89.00 SAR", total(cart, "89.00 SAR"))
        // A count above the stock (15) is refused: the server's message, then the line shows the server's count again.
        line(cart).binding.quantityView.editText.setText("16")
        // The refusal comes back as a toast carrying the server's message.
        assertEquals("Only 15 of Espresso cups (2) left", app.waitFor({ it == "Only 15 of Espresso cups (2) left" }) { ShadowToast.getTextOfLatestToast() })
        // line(cart) is read again because the row can be rebound after the refused update.
        assertEquals("2", app.waitFor({ it == "2" }) { line(cart).binding.quantityView.editText.text.toString() })

        // The line's icons view opens the delete sheet.
        app.tap(line(cart).binding.icons)
        val sheet = app.waitFor({ it?.binding != null }) { app.find(DeleteCartProductSheetFragment::class.java) }!!
        // Waits until the sheet's button is laid out with a width before tapping it.
        app.tap(app.waitFor({ it!!.width > 0 }) { sheet.binding!!.buttonView }!!)
        assertNull(app.waitFor({ it == null }) { app.cartLine(202) })
        // With no lines the total is 0.00, so the 25.00 shipping is not added to an empty cart.
        assertEquals("0.00 SAR", total(cart, "0.00 SAR"))
        assertEquals(0, cart.cartAdapter.items.size)
    }

    @Test
    fun aClearedQuantityCountsFromNoneOnThePlusButton() {
        val cart = cartWithCups()
        // An empty field gives the plus button no count, so it counts from 0 to 1.
        line(cart).binding.quantityView.editText.setText("")
        app.tap(line(cart).binding.quantityView.binding.incrementButton)
        assertEquals("1", line(cart).binding.quantityView.editText.text.toString())
    }

    @Test
    fun theCartBadgeFollowsTheServersCountAfterEachQuantityChange() {
        val cart = cartWithCups()
        // RalbeZaFragment is the shell that holds the bottom navigation and its cart badge.
        val shell = app.find(RalbeZaFragment::class.java)!!
        listOf(2, 3).forEach { count ->
            line(cart).binding.quantityView.binding.incrementButton.performClick()
            assertEquals(count, app.waitFor({ it == count }) { app.cartLine(202)?.quantity })
            // The badge's number must match the server's quantity after each of two plus taps: 2,
            // then 3.
            assertEquals(count, app.waitFor({ it == count }) { (shell.binding as RalbeZaBinding).bottomNavigation.getBadge(R.id.nav_cart)?.number })
        }
    }

    @Test
    fun aLinesOfferIconShowsTheServersOffersForTheLinesQuantity() {
        val cart = cartWithCups()
        line(cart).binding.quantityView.binding.incrementButton.performClick()
        // Waits for the adapter's own item to read 2 before opening the offers, so the sheet is
        // asked for two cups.
        app.waitFor({ it == 2 }) { cart.cartAdapter.items.firstOrNull()?.quantity }
        // iconView2 is the line's offer icon.
        app.tap(line(cart).binding.iconView2)
        val sheet = app.waitFor({ it?.binding != null }) { app.find(SpecialOfferSheetFragment::class.java) }!!
        // The cups are mugs: the mugs offer, drawn, with the server's message for the line's two cups.
        val offer = app.row({ sheet.binding?.recyclerView }, 0)!!
        val title = offer.findViewById<TextView>(R.id.tv_offer_title)
        assertEquals("Mugs: buy 2, save 20%", title.text.toString())
        // The title is drawn, not just set: shown and laid out with a width.
        assertTrue(title.isShown && title.width > 0)
        assertEquals("You save 20% on Mugs", offer.findViewById<TextView>(R.id.tv_offer_message).text.toString())
        // An offer without a countdown shows no bare counter (its ":"s).
        assertEquals(false, offer.findViewById<View>(R.id.counter_container).isShown)
    }

    @Test
    fun anEmptyCartShowsItsEmptyStateWhoseButtonGoesHome() {
        app.openStore()
        val cart = app.openTab(R.id.nav_cart, CartFragment::class.java)!!
        // The empty state's button is an ElmerioButtonView found by id in the cart's root once
        // visible.
        val button = app.waitFor({ it?.visibility == View.VISIBLE }) { cart.binding!!.root.findViewById<ElmerioButtonView>(R.id.btn_cart_empty) }!!
        assertEquals(View.VISIBLE, cart.binding!!.emptyState.visibility)
        assertEquals(View.GONE, cart.binding!!.cartTotal.visibility)
        // The click goes to the widget's inner button view.
        button.binding!!.button.performClick()
        val shell = app.find(RalbeZaFragment::class.java)!!
        // Going home selects the home page item in the shell's bottom navigation.
        assertEquals(R.id.nav_home_page, app.waitFor({ it == R.id.nav_home_page }) { (shell.binding as RalbeZaBinding).bottomNavigation.selectedItemId })
    }

    @Test
    fun theSoldOutNoticeShowsForASoldOutLineAndClearsTheServersCart() {
        val cart = cartWithCups(soldOut = true)
        // Waits for the line to show, so the notice is read after the cart has loaded.
        line(cart)
        val notice = cart.binding!!.iconText
        assertEquals(View.VISIBLE, app.waitFor({ it == View.VISIBLE }) { notice.visibility })
        // The notice's title is the store's word for the pages.cart.has_sold_out_item key.
        assertEquals(app.seedWord("pages.cart.has_sold_out_item"), notice.getTitle())
        // Tapping the notice clears the cart on the server, then the screen falls back to its
        // empty state.
        notice.performClick()
        assertNull(app.waitFor({ it == null }) { app.cartLine(202) })
        assertEquals(View.VISIBLE, app.waitFor({ it == View.VISIBLE }) { cart.binding!!.emptyState.visibility })
        assertEquals(0, cart.cartAdapter.items.size)
        assertEquals(View.GONE, notice.visibility)
    }

    @Test
    fun aSpecialPriceAskedForFromTheCartShowsTheSuccessSheetWhoseTitleOpensTheQuote() {
        val cart = cartWithCups(login = true)
        line(cart)
        // The summary's request-a-price-quote button.
        DataBindingUtil.getBinding<CartSummaryBinding>(cart.binding!!.cartTotal.getChildAt(0))!!.mSecondView.performClick()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(SpecialPriceSheetFragment::class.java) }!!
        sheet.binding!!.actionButton.performClick()
        val success = app.waitFor({ it?.binding != null }) { app.find(SpecialPriceSuccessSheetFragment::class.java) }!!
        // Exactly one server order must be flagged isPriceQuote; single throws on none or several.
        val quote = synchronized(app.server) { app.server.orders.values.single { it.get("isPriceQuote")?.asBoolean == true } }
        assertEquals(202L, quote.getAsJsonArray("items").single().asJsonObject.get("product").asLong)
        assertTrue(success.isResumed)
        // The success sheet gets its message in its arguments, with the quote's order id in it.
        assertEquals("Your price request #${quote.get("id").asLong} was sent", success.requireArguments().getString("message"))
        // The server closed the quoted cart: the cart moves to the new one, which is empty.
        val newCart = synchronized(app.server) { app.server.carts.values.mapNotNull { it.closedBy }.single() }
        // CartStorage is the app's stored cart id, which must move to the new cart.
        assertEquals(newCart, app.waitFor({ it == newCart }) { CartStorage(cart.requireContext()).getCartId() })
        assertEquals(View.VISIBLE, app.waitFor({ it == View.VISIBLE }) { cart.binding!!.emptyState.visibility })
        // The sheet's title opens the quote's order at once.
        success.binding!!.titleView.performClick()
        // takeIf keeps the wait going until the order screen is resumed, not just found.
        val order = app.waitFor({ it != null }) { app.find(OrderDetailsFragment::class.java)?.takeIf { it.isResumed } }
        assertEquals(quote.get("id").asLong, order?.orderId)
    }

    @Test
    fun aNoteWrittenOnALineIsSavedToTheServersCart() {
        val cart = cartWithCups()
        // sizeView3 is the line's note button.
        line(cart).binding.sizeView3.performClick()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(WriteNoteSheetFragment::class.java) }!!
        sheet.binding!!.input.setText("Gift wrap, please")
        // The send tap comes well after the tap that opened the sheet (the app drops taps within 800 ms).
        DebouncedClickListener.lastClickTime = 0L
        sheet.binding!!.titleView.performClick()
        // The note is read back from the server's cart line.
        assertEquals("Gift wrap, please", app.waitFor({ it != null }) { app.cartLine(202)?.notes })
    }

    @Test
    fun aCouponEnteredInTheCouponSheetIsAppliedToTheCart() {
        val cart = cartWithCups()
        line(cart)
        // The summary's coupon row holds its "have a coupon?" word; a tap on it opens the sheet.
        val summary = DataBindingUtil.getBinding<CartSummaryBinding>(cart.binding!!.cartTotal.getChildAt(0))!!
        // The "have a coupon?" title sits inside mFirstLayout, so the click on the layout below is
        // a click on that word.
        assertEquals(summary.mFirstLayout, summary.mTitleView.parent)
        summary.mFirstLayout.performClick()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(AddCouponSheetFragment::class.java) }!!
        // Typed in lower case; the server's cart must end up with SAVE10 in upper case.
        sheet.binding!!.mInputField.setText("save10")
        sheet.binding!!.mSubmitButton.performClick()
        // The open cart is the one not closed and holding items.
        val coupon = app.waitFor({ it == "SAVE10" }) { synchronized(app.server) { app.server.carts.values.firstOrNull { c -> c.closedBy == null && c.items.isNotEmpty() }?.coupon } }
        assertEquals("SAVE10", coupon)
        // The applied coupon shows in the cart's coupon cell, below the lines: its name and its 10%.
        val cell = app.waitFor({ it != null }) { cart.binding!!.recycler.findViewHolderForAdapterPosition(cart.cartAdapter.items.size + 3) as? CountdownViewHolder }!!
        assertEquals("SAVE10", cell.binding.priceLabel.text.toString())
        // The percent shows with one decimal, 10.0%.
        assertEquals("10.0%", cell.binding.shippingLabel.text.toString())
    }

    @Test
    fun anUnknownCouponShowsTheServersError() {
        val cart = cartWithCups()
        // Calls the summary's coupon callback directly instead of tapping its row.
        cart.binding!!.cartTotal.onAddCoupon!!()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(AddCouponSheetFragment::class.java) }!!
        sheet.binding!!.mInputField.setText("nope")
        sheet.binding!!.mSubmitButton.performClick()
        // The server's error reaches the buyer as a toast.
        assertEquals("The coupon nope does not exist", app.waitFor({ it == "The coupon nope does not exist" }) { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun checkoutOpensTheServersPaymentPageInThePaymentSheet() {
        val cart = cartWithCups(login = true)
        line(cart)
        // The checkout button shows the store's word for it, and a tap checks out.
        val checkout = cart.binding!!.cartTotal.findViewById<com.elmerio.views.widgets.ElmerioButtonView>(R.id.btn_add_cart)
        assertEquals(app.seedWord("pages.cart.checkout"), checkout.text.toString())
        // A height above zero shows the button is laid out, not just present.
        assertTrue(checkout.height > 0)
        checkout.performClick()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(PaymentSheetFragment::class.java) }!!
        // Checkout makes exactly one payment on the server, and its key is the token in the page
        // address.
        val token = synchronized(app.server) { app.server.payments.keys.single() }
        val loaded = app.waitFor({ it != null }) { shadowOf(sheet.binding!!.webView).lastLoadedUrl }
        // The message of assertTrue is the loaded address, shown if the check fails.
        assertTrue(loaded, loaded!!.endsWith("payment/$token"))
    }

    @Test
    fun anEmptyCouponFieldIsNotSent() {
        val cart = cartWithCups()
        // The coupon is put on the server's open cart directly, so the test can see whether an
        // empty send takes it off.
        val open = synchronized(app.server) { app.server.carts.values.first { c -> c.closedBy == null && c.items.isNotEmpty() }.also { it.coupon = "SAVE10" } }
        cart.binding!!.cartTotal.onAddCoupon!!()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(AddCouponSheetFragment::class.java) }!!
        sheet.binding!!.mInputField.setText("")
        sheet.binding!!.mSubmitButton.performClick()
        // An empty coupon sent to the server would take the cart's coupon off.
        assertEquals("SAVE10", app.waitFor({ it != "SAVE10" }) { synchronized(app.server) { open.coupon } })
        // The sheet stays open after the refused empty send.
        assertTrue(sheet.isAdded)
    }

    /** Checks the cups out (with [coupon] on the server's cart) and pays on the server's payment page in the payment sheet. */
    private fun payForCups(coupon: String? = null): PaymentSheetFragment {
        val cart = cartWithCups(login = true)
        line(cart)
        // The coupon is written straight to the server's open cart before checkout.
        coupon?.let { code -> synchronized(app.server) { app.server.carts.values.first { c -> c.closedBy == null && c.items.isNotEmpty() }.coupon = code } }
        // Calls the summary's checkout callback directly.
        cart.binding!!.cartTotal.onAddToCart!!()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(PaymentSheetFragment::class.java) }!!
        // app.payOnPaymentPage finishes the payment in the sheet's web page.
        app.payOnPaymentPage(sheet)
        return sheet
    }

    @Test
    fun anImagePickedInALinesUploadSheetIsStoredOnTheServersLine() {
        // The cups take a file from the buyer: their line shows the image icon.
        synchronized(app.server) { app.server.products[202L]!!.addProperty("uploadFile", true) }
        val cart = cartWithCups()
        // sizeView2 is the line's image icon.
        val icon = line(cart).binding.sizeView2
        assertEquals(View.VISIBLE, app.waitFor({ it == View.VISIBLE }) { icon.visibility })
        icon.performClick()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(UploadImagesSheetFragment::class.java) }!!
        val picture = Uri.parse("content://pictures/cups.png")
        // An 8 by 8 bitmap packed as PNG bytes, the picture's content.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The content resolver serves those bytes for the picture's address, which the sheet reads
        // after the pick.
        shadowOf(sheet.requireContext().contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        // The sheet's add-image cell.
        app.row({ sheet.binding?.recyclerView }, 0)!!.performClick()
        val activity = app.activity!!
        // Answers the pick activity the sheet started with RESULT_OK and the picture's address.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The sheet has taken the picture once cameraFile is set.
        app.waitFor({ it != null }) { sheet.cameraFile }
        // The cart's upload sheet has no remove: none shows in its cells.
        val cells = sheet.binding!!.recyclerView
        // binding_2 is the cell's remove control; no cell may show it.
        assertTrue(cells.childCount > 0 && (0 until cells.childCount).none { cells.getChildAt(it).findViewById<View>(R.id.binding_2).isShown })
        sheet.binding!!.actionButton.performClick()
        // The server stores the upload and sets the line's image to an address containing
        // /uploads/.
        val image = app.waitFor({ it != null }) { app.cartLine(202)?.image }
        assertTrue(image, image.orEmpty().contains("/uploads/"))
        // The reloaded cart reads the line's image back.
        assertEquals(image, app.waitFor({ it != null }) { cart.cartAdapter.items.firstOrNull()?.uploadedFiles?.firstOrNull()?.url })
    }

    @Test
    fun anUploadSheetSentWithoutAnImageShowsTheServersRefusal() {
        // uploadFile makes the line show the image icon, as in the test above.
        synchronized(app.server) { app.server.products[202L]!!.addProperty("uploadFile", true) }
        val icon = line(cartWithCups()).binding.sizeView2
        app.waitFor({ it == View.VISIBLE }) { icon.visibility }
        icon.performClick()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(UploadImagesSheetFragment::class.java) }!!
        // Sending with no image picked.
        sheet.binding!!.actionButton.performClick()
        // The server's refusal names the image_file field, shown as a toast.
        assertEquals("Attach a file in image_file", app.waitFor({ it == "Attach a file in image_file" }) { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun aFinishedPaymentShowsThePlacedOrder() {
        // payForCups leaves the app on the placed order's details.
        payForCups()
        val details = app.waitForFragment(OrderDetailsFragment::class.java)!!
        // paidOrders holds the id of each order paid for; exactly one here.
        val placed = synchronized(app.server) { app.server.paidOrders.values.single() }
        assertEquals(placed, details.orderId)
        val products = app.waitFor({ !it.isNullOrEmpty() }) { details.itemsAdapter.items.map { it.product?.id } }
        assertEquals(listOf(202L), products)
        // The paid order's status on the server is under_review.
        assertEquals("under_review", synchronized(app.server) { app.server.orders[placed]!!.get("status").asString })
    }

    @Test
    fun aPaidOrderWithACouponShowsItsDiscountAndAddress() {
        payForCups(coupon = "SAVE10")
        val details = app.waitForFragment(OrderDetailsFragment::class.java)!!
        app.waitFor({ !it.isNullOrEmpty() }) { details.itemsAdapter.items }
        // 10% off the cups' 40.00.
        assertEquals("4.00 SAR", details.binding!!.mNewPriceView.txtAmount.text.toString())
        // The address lines come from sara's address on the server.
        assertEquals("Saudi Arabia , Riyadh", details.binding!!.mCodeView.text.toString())
        assertEquals("12 Olaya Street, Al Olaya", details.binding!!.mNoteView.text.toString())
    }

    @Test
    fun aFinishedPaymentLogsThePurchase() {
        // A device grants the network permissions at install and binds the app's measurement
        // service, which Robolectric does not; Firebase Analytics then logs each event it records.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val component = ComponentName(context, AppMeasurementService::class.java)
        val bind = Intent("com.google.android.gms.measurement.START").setComponent(component)
        val service = Robolectric.buildService(AppMeasurementService::class.java, bind).create().get()
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind))
        // Lets ShadowLog record the FA tag's verbose logs, which are searched below.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        payForCups()
        val placed = synchronized(app.server) { app.server.paidOrders.values.single() }
        // The trailing comma matches the event named purchase and not longer names that begin with
        // it.
        val purchase = app.waitFor({ it != null }) { ShadowLog.getLogsForTag("FA").map { it.msg }.firstOrNull { it.contains("name=purchase,") } }!!
        // The event must carry the placed order's id as transaction_id and product 202 as item_id.
        assertTrue(purchase, purchase.contains("transaction_id=$placed") && purchase.contains("item_id=202"))
    }

    @Test
    fun aCartFilledAsAGuestBecomesTheCustomersAtLogin() {
        // No login here: the cups go into a guest cart.
        app.openStore()
        val list = app.openCategoryProducts(1)
        app.row({ list.binding?.recyclerView }, 1)!!.findViewById<View>(R.id.btn_add_to_cart).performClick()
        app.waitFor({ it != null }) { app.cartLine(202) }
        // Logs in only after the guest cart holds the cups.
        app.logIn()
        // The login's assign call gives the guest's cart (with the cups) to sara (user 1).
        val owner = app.waitFor({ it == 1L }) { synchronized(app.server) { app.server.carts.values.firstOrNull { c -> c.items.any { it.productId == 202L } }?.userId } }
        // The wait returns user 1 once the server's cart with product 202 belongs to sara.
        assertEquals(1L, owner)
        val cart = app.openTab(R.id.nav_cart, CartFragment::class.java)!!
        // The cart tab now shows the guest's cups as the customer's cart.
        assertEquals("Espresso cups (2)", line(cart).binding.salePriceView.text.toString())
    }
}
