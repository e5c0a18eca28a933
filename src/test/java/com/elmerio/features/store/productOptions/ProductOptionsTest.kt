package com.elmerio.features.store.productOptions

import app.core2.DebouncedClickListener
import android.view.View
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product's options chosen in the options sheet opened from its details screen. */
@RunWith(RobolectricTestRunner::class)
class ProductOptionsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Opens the product at [position] of the category at [category] and taps its add-to-cart button. */
    private fun addFromDetails(category: Int, position: Int): ProductOptionSheetFragment {
        app.openStore()
        val details = app.openCategoryProduct(category, position)
        app.waitFor({ it != null }) { details.productDetails.options }
        details.binding!!.actionButton.performClick()
        return app.waitFor({ it?.binding != null }) { app.find(ProductOptionSheetFragment::class.java) }!!
    }

    private fun ProductOptionSheetFragment.tapAdd() {
        DebouncedClickListener.lastClickTime = 0L
        binding!!.totalsView.findViewById<View>(R.id.btn_add_cart).performClick()
    }

    @Test
    fun theColourChosenInTheSheetGoesToTheServersCartWithTheProduct() {
        val sheet = addFromDetails(1, 0) // Mugs: Stoneware mug, colour Sand or Night
        // The colour row's tap on "Night", as the row hands it to the options list
        val options = sheet.binding!!.optionsView
        val colour = app.waitFor({ it != null }) { options.items.firstOrNull { it.id == 2001L } }!!
        options.adapter.onOptionSelected!!(12L, colour.values)
        sheet.tapAdd()
        val line = app.waitFor({ it != null }) { app.cartLine(201) }!!
        assertEquals("12", line.options.get("2001").asString)
    }

    @Test
    fun addingTheBeansWithNoGrindChosenOpensTheOptionsAgainInsteadOfSendingTheLine() {
        val sheet = addFromDetails(0, 0) // Coffee: Ethiopia beans, grind required, none chosen
        sheet.tapAdd()
        // Nothing picked: the details screen opens the options sheet again and sends no line.
        val again = app.waitFor({ it != null && it !== sheet && it.binding != null }) { app.find(ProductOptionSheetFragment::class.java) }!!
        assertNull(app.cartLine(101))
        val options = again.binding!!.optionsView
        val grind = app.waitFor({ it != null }) { options.items.firstOrNull { it.id == 1001L } }!!
        options.adapter.onOptionSelected!!(2L, grind.values)
        again.tapAdd()
        assertEquals("2", app.waitFor({ it != null }) { app.cartLine(101) }!!.options.get("1001").asString)
    }
}
