package com.elmerio.features.store.cart

import android.view.View
import app.helpers.ProductOptionViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.mainActivity.row
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart tab with a product added from a products list, against the stand-in store server. */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Adds Espresso cups (2), 40.00 a piece, from the Mugs list and opens the cart tab. */
    private fun cartWithCups(): CartFragment {
        app.openStore()
        val list = app.openCategoryProducts(1)
        app.row({ list.binding?.recyclerView }, 1)!!.findViewById<View>(R.id.btn_add_to_cart).performClick()
        app.waitFor({ it != null }) { app.cartLine(202) }
        return app.openTab(R.id.nav_cart, CartFragment::class.java)!!
    }

    @Test
    fun aCouponEnteredInTheCouponSheetIsAppliedToTheCart() {
        val cart = cartWithCups()
        cart.binding!!.cartTotal.onAddCoupon!!()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(AddCouponSheetFragment::class.java) }!!
        sheet.binding!!.mInputField.setText("save10")
        sheet.binding!!.mSubmitButton.performClick()
        val coupon = app.waitFor({ it == "SAVE10" }) { synchronized(app.server) { app.server.carts.values.firstOrNull { c -> c.closedBy == null && c.items.isNotEmpty() }?.coupon } }
        assertEquals("SAVE10", coupon)
    }
}
