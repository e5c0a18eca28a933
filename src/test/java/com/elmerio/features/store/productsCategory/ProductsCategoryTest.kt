/*
 * Opens a category's product list through AppRun and checks sorting, the cell's add-to-cart
 * button, the switch to the list layout, and paging. Sorting goes through tapSortRow, which
 * touches the sort row's label to open SortingSheetFragment. That sheet's radio buttons are looked
 * up by the option's index in the fragment's sortOptions. The paging tests first add twelve
 * products to the fake server's Gifts, so the first load stops at twelve and a scroll to the end
 * brings the other two.
 */
package com.elmerio.features.store.productsCategory

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.home.adapters.ProductGridAdapter
import app.home.adapters.ProductHorizontalAdapter
import com.google.gson.JsonObject
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A category's products list: sorting and adding a product to the cart from its cell. */
@RunWith(RobolectricTestRunner::class)
class ProductsCategoryTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** A finger's tap on the sort row's drawn label, sent through the window as the screen gets it. */
    private fun tapSortRow(list: ProductsCategoryFragment) {
        // The wait requires the label to have a width, so the tap lands on a laid-out view.
        app.tap(app.waitFor({ it!!.width > 0 }) { list.binding!!.sortingView.binding.titleText }!!)
    }

    @Test
    fun aSortPickedInTheSortSheetReordersTheList() {
        app.openStore()
        val list = app.openCategoryProducts(2) // Tools
        tapSortRow(list)
        val sheet = app.waitFor({ it?.view != null }) { app.find(SortingSheetFragment::class.java) }!!
        // The sheet's radio buttons are found by an id equal to their option's position in
        // sortOptions.
        val option = list.sortOptions.indexOfFirst { it.id == "priceFromLowToTop" }
        sheet.requireView().findViewById<RadioButton>(option).performClick()
        // Sorted by price from low to top, the dripper comes first and the grinder last. The wait
        // stops once both ends match.
        val names = app.waitFor({ it?.first() == "Pour-over dripper" && it.last() == "Hand grinder" }) {
            (list.binding?.recyclerView?.adapter as ProductGridAdapter).products.map { it.name }
        }
        assertEquals(listOf("Pour-over dripper", "Gooseneck kettle", "Hand grinder"), names)
    }

    @Test
    fun theCellsAddToCartButtonPutsTheProductInTheCart() {
        app.openStore()
        val list = app.openCategoryProducts(1) // Mugs: Stoneware mug, Espresso cups (2), ...
        // Row 1 is Espresso cups (2), product 202. Its cell's own button adds it without opening
        // the details.
        app.row({ list.binding?.recyclerView }, 1)!!.findViewById<View>(R.id.btn_add_to_cart).performClick()
        // A single tap makes a line of quantity 1.
        assertEquals(1, app.waitFor({ it == 1 }) { app.cartLine(202)?.quantity })
    }

    @Test
    fun theListLayoutShowsEachProductsName() {
        app.openStore()
        val list = app.openCategoryProducts(1) // Mugs: Stoneware mug, Espresso cups (2), neither on sale
        // The second item of the sorting view's tab view switches the list to its list layout.
        app.tap(app.waitFor({ it!!.width > 0 }) { list.binding!!.sortingView.binding.tabView.items[1] }!!)
        // The layout switch shows as the adapter becoming a ProductHorizontalAdapter with both
        // products.
        app.waitFor({ it is ProductHorizontalAdapter && it.itemCount > 1 }) { list.binding?.recyclerView?.adapter }
        // Rows 0 and 1 are read as drawn in the horizontal cells. A row that is not bound gives
        // null and fails the comparison.
        val drawn = (0..1).map { app.row({ list.binding?.recyclerView }, it)?.findViewById<TextView>(R.id.tv_main_title)?.text?.toString() }
        assertEquals(listOf("Stoneware mug", "Espresso cups (2)"), drawn)
    }

    /** Gifts gets twelve more products: fourteen, more than the page of twelve the app asks for. */
    private fun addTwelveGifts() = synchronized(app.server) {
        (411L..422L).forEach { id ->
            app.server.products[id] = JsonObject().apply {
                // Each id from 411 to 422 gets a product object in category 4. The object is
                // written while holding the server's lock, the same lock that reads of the server
                // take.
                addProperty("id", id); addProperty("name", "Gift $id"); addProperty("category", 4)
                addProperty("price", 10.0); addProperty("quantity", 5); addProperty("created", "2024-02-01")
            }
        }
    }

    /** Gifts with twelve more products: their first page of 12, scrolled to its end. */
    private fun scrollTwelveGiftsToTheirEnd(): ProductsCategoryFragment {
        addTwelveGifts()
        app.openStore()
        val list = app.openCategoryProducts(3) // Gifts
        val adapter = list.binding!!.recyclerView.adapter as ProductGridAdapter
        // The first load stops at 12 of the 14 products.
        assertEquals(12, app.waitFor({ it == 12 }) { adapter.products.size })
        // The scroll goes far past any real content height, so the list reaches its last row.
        list.binding!!.recyclerView.scrollBy(0, 100_000)
        return list
    }

    @Test
    fun scrollingToTheEndOfTheListLoadsTheNextPage() {
        val list = scrollTwelveGiftsToTheirEnd()
        val adapter = list.binding!!.recyclerView.adapter as ProductGridAdapter
        val names = app.waitFor({ it?.size == 14 }) { adapter.products.map { it.name } }!!
        // The second page appends the last two, Gift 421 and Gift 422, bringing the list to 14.
        assertEquals(listOf("Gift 421", "Gift 422"), names.takeLast(2))
    }

    @Test
    fun aSortPickedAfterTheSecondPageShowsTheFirstPageOfTheNewOrder() {
        val list = scrollTwelveGiftsToTheirEnd()
        val adapter = list.binding!!.recyclerView.adapter as ProductGridAdapter
        // Both pages must be in before sorting, so the reset to one page is seen from 14 rows.
        assertEquals(14, app.waitFor({ it == 14 }) { adapter.products.size })
        tapSortRow(list)
        val sheet = app.waitFor({ it?.view != null }) { app.find(SortingSheetFragment::class.java) }!!
        sheet.requireView().findViewById<RadioButton>(list.sortOptions.indexOfFirst { it.id == "priceFromTopToLow" }).performClick()
        // The wait ends once the new order's most expensive product heads the list.
        val names = app.waitFor({ it?.first() == "Tasting box" }) { adapter.products.map { it.name } }!!
        assertEquals(listOf("Tasting box", "Gift card"), names.take(2))
        // After the new sort the list holds one page of 12 again, not the 14 loaded before.
        assertEquals(12, names.size)
    }
}
