package com.elmerio.features.store.productOptions

import app.core2.DebouncedClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.productoptions.SelectableOptionView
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

    /** The first [type] view in the sheet's option rows that [match] accepts, once the rows are laid out. */
    private fun <T : View> ProductOptionSheetFragment.rowView(type: Class<T>, match: (T) -> Boolean = { true }): T {
        fun search(view: View): T? {
            if (type.isInstance(view) && match(type.cast(view))) return type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) search(view.getChildAt(i))?.let { return it }
            return null
        }
        return app.waitFor({ it != null }) { search(binding!!.optionsView) }!!
            .also { DebouncedClickListener.lastClickTime = 0L }
    }

    private fun ProductOptionSheetFragment.tapAdd() {
        DebouncedClickListener.lastClickTime = 0L
        binding!!.totalsView.findViewById<View>(R.id.btn_add_cart).performClick()
    }

    @Test
    fun theColourChosenInTheSheetGoesToTheServersCartWithTheProduct() {
        val sheet = addFromDetails(1, 0) // Mugs: Stoneware mug, colour Sand or Night
        // The colour row's swatches, Sand then Night: a tap on Night
        val swatches = sheet.rowView(RecyclerView::class.java) { it.parent is SelectableOptionView }
        app.row({ swatches }, 1)!!.performClick()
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
        // The grind row's choice "Espresso grind" (value 2), tapped
        again.rowView(RadioButton::class.java) { it.id == 2 && it.parent is RadioGroup }.performClick()
        again.tapAdd()
        assertEquals("2", app.waitFor({ it != null }) { app.cartLine(101) }!!.options.get("1001").asString)
    }
}
