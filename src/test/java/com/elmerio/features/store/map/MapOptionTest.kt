/*
 * Checks that a product's map option is filled from the map picker and reaches the cart. The
 * option sheet is opened from the product's action button, and the picker is reached through the
 * options adapter's onLocationSet callback. The picked point then comes back through
 * MapFragment.onLocationPicked. Calling these callbacks directly takes the same path as the
 * buttons that normally invoke them.
 */
package com.elmerio.features.store.map

import android.view.View
import app.core2.DebouncedClickListener
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product's map option filled from the map picker. */
@RunWith(RobolectricTestRunner::class)
class MapOptionTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aPlacePickedOnTheMapFillsTheMapOptionAndGoesToTheCartWithTheProduct() {
        app.openStore()
        // Index 2 picks the Tools list, and the details open its first product.
        val details = app.openCategoryProduct(2) // Tools: Pour-over dripper first, with a map option
        // The product's options load after the details screen opens; the sheet needs them.
        app.waitFor({ it != null }) { details.productDetails.options }
        details.binding!!.actionButton.performClick()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(ProductOptionSheetFragment::class.java) }!!
        val options = sheet.binding!!.optionsView
        // The map option row's set-location button, as the row hands its option to the options list
        val option = app.waitFor({ it != null }) { options.items.firstOrNull { it.id == 3011L } }!!
        // This is the call the row's set-location button makes with its own option.
        options.adapter.onLocationSet!!(option)
        val map = app.waitFor({ it?.binding != null }) { app.find(MapFragment::class.java) }!!
        // Google Maps draws nothing under Robolectric (no Play services), so no pin can be dropped;
        // the picked point and its address are handed on as the confirm button hands its pin.
        map.onLocationPicked!!(LatLng(24.7136, 46.6753), "King Fahd Road, Riyadh")
        assertEquals("King Fahd Road, Riyadh", option.inputField)
        // Resetting the shared last-click time keeps the debounced button from ignoring this tap
        // as coming too soon after the earlier ones.
        DebouncedClickListener.lastClickTime = 0L
        sheet.binding!!.totalsView.findViewById<View>(R.id.btn_add_cart).performClick()
        // 301 is the product's id in the cart.
        val line = app.waitFor({ it != null }) { app.cartLine(301) }!!
        // The cart stores the option under its id "3011" as two strings, latitude then longitude.
        assertEquals(listOf("24.7136", "46.6753"), line.options.getAsJsonArray("3011").map { it.asString })
    }
}
