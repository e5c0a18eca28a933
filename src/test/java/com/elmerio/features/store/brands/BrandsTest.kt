/*
 * Robolectric tests of the store's brand screens, driven through AppRun and checked against
 * app.server's brands and products. One path opens BrandsFragment from the brands row of
 * DefaultCategoriesFragment (openBrands), then filters it by typed text and opens
 * BrandDetailsFragment and ProductDetailsFragment. The other path switches the server's categories
 * design to Custom, so the categories tab shows CustomDesignCategoriesFragment, whose last section
 * nests a horizontal brands list. Each lookup waits through app.waitFor until the screen has
 * loaded the server's data.
 */
package com.elmerio.features.store.brands

import android.view.View
import android.widget.TextView
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import app.ui.shared.BrandProductAdapter
import com.elmerio.features.store.categories.CategoriesFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.Brand
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import app.categories2.NestedListViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The brands screen, opened from the categories list's brands entry. */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {
    /**
     * Started before and stopped after each test by the JUnit hooks below.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Taps the categories list's brands entry, which the server lists after the categories. */
    private fun openBrands(): BrandsFragment {
        app.openStore()
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        // Waits until the default categories screen has loaded its categories, since the brands
        // row is only found among them.
        val categories = app.waitFor({ it?.categoriesAdapter?.categories?.isNotEmpty() == true }) { app.find(DefaultCategoriesFragment::class.java) }!!
        // The brands entry is the adapter item whose id is the string "brands"; its index serves
        // both the scroll and the row lookup.
        val index = categories.categoriesAdapter.categories.indexOfFirst { it.id == "brands" }
        // Scrolling first lets the row be laid out before it is fetched and clicked.
        app.row({ categories.binding?.list?.also { it.scrollToPosition(index) } }, index)!!.performClick()
        return app.waitForFragment(BrandsFragment::class.java)!!
    }

    @Test
    fun theCustomCategoriesFamousBrandsRowDrawsTheStoresBrandsAndABrandOpensItsPage() {
        synchronized(app.server) {
            // With categoriesDesign set to Custom, the categories tab opens
            // CustomDesignCategoriesFragment, which the wait below looks for.
            app.server.store.getAsJsonObject("appData").addProperty("categoriesDesign", "Custom")
            // A design without the top and side menus lists every section, the famous brands last.
            app.server.store.getAsJsonObject("categoriesDesign").apply { addProperty("showTopMenu", false); addProperty("showSideMenu", false) }
        }
        app.openStore()
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        // Waits for the custom screen to have at least one section in searchItemsRecycler, so the
        // last index is not -1.
        val categories = app.waitFor({ (it?.binding?.searchItemsRecycler?.adapter?.itemCount ?: 0) > 0 }) { app.find(CustomDesignCategoriesFragment::class.java) }!!
        val list = categories.binding!!.searchItemsRecycler
        val last = list.adapter!!.itemCount - 1 // the brands section comes last
        val section = app.row({ list.also { it.scrollToPosition(last) } }, last)!!
        // The section's holder is a NestedListViewHolder, whose own recyclerView draws the brand
        // cells.
        val brands = (list.getChildViewHolder(section) as NestedListViewHolder).binding.recyclerView
        val count = app.server.brands.size
        // Counts the brand positions with a laid-out holder; matching the server's brand count
        // means every brand was drawn.
        assertEquals(count, app.waitFor({ it == count }) { (0 until count).count { brands.findViewHolderForAdapterPosition(it) != null } })
        // A tapped brand (Clay Works) opens its page with its products.
        app.row({ brands }, 1)!!.performClick()
        val details = app.waitForFragment(BrandDetailsFragment::class.java)!!
        // The products come from the details list's BrandProductAdapter, read once it holds any.
        val products = app.waitFor({ !it.isNullOrEmpty() }) { (details.binding?.itemsList?.adapter as BrandProductAdapter?)?.products?.map { it.name } }
        assertEquals(listOf("Stoneware mug", "Espresso cups (2)", "Travel tumbler"), products)
    }

    @Test
    fun theBrandsEntryOpensTheServersBrands() {
        openBrands()
        val names = app.waitFor({ !it.isNullOrEmpty() }) {
            // secondaryAdapter holds the brands shown, each item a Brand.
            app.find(BrandsFragment::class.java)?.secondaryAdapter?.items?.map { (it as Brand).name }
        }
        assertEquals(listOf("Roastery One", "Clay Works"), names)
    }

    @Test
    fun aTypedNameFiltersTheBrandsAndTheBrandOpensWithItsProductsWhichOpenInTurn() {
        openBrands()
        // Waits for both brands before typing, so the filter acts on the full list.
        val brands = app.waitFor({ it?.secondaryAdapter?.items?.size == 2 }) { app.find(BrandsFragment::class.java) }!!
        // The lower-case "clay" still matches Clay Works.
        brands.binding!!.searchInput.setText("clay")
        val names = app.waitFor({ it == listOf("Clay Works") }) { brands.secondaryAdapter.items.map { (it as Brand).name } }
        assertEquals(listOf("Clay Works"), names)
        // After filtering, row 0 of resultsList is Clay Works.
        app.row({ brands.binding?.resultsList }, 0)!!.performClick()
        val details = app.waitForFragment(BrandDetailsFragment::class.java)!!
        // Waits for the products to load before the cells are read below.
        app.waitFor({ !it.isNullOrEmpty() }) { (details.binding?.itemsList?.adapter as BrandProductAdapter?)?.products }
        // The brand's header, then a cell for each of its products, scrolled into view in turn.
        val list = details.binding!!.itemsList
        // Positions 1 to 3 are the product cells, since position 0 is the brand's header; each is
        // scrolled to so its row exists.
        val shown = (1..3).map {
            list.scrollToPosition(it)
            // A row not laid out gives null, which fails the list compare.
            app.row({ list }, it)?.findViewById<TextView>(R.id.tv_main_title)?.text?.toString()
        }
        assertEquals(listOf("Stoneware mug", "Espresso cups (2)", "Travel tumbler"), shown)
        // A product's cell (the row after the header) opens that product.
        list.scrollToPosition(1)
        app.row({ list }, 1)!!.performClick()
        // The product screen's adapter holds the opened product; the wait lasts until its name has
        // loaded.
        val product = app.waitFor({ it?.name != null }) { app.find(ProductDetailsFragment::class.java)?.adapter?.product }!!
        assertEquals("Stoneware mug", product.name)
    }

    @Test
    fun aNameNoBrandHasShowsTheEmptyState() {
        openBrands()
        // Waits for both brands, so an empty result comes from the filter and not from an unloaded
        // list.
        val brands = app.waitFor({ it?.secondaryAdapter?.items?.size == 2 }) { app.find(BrandsFragment::class.java) }!!
        // "porcelain" matches no brand name.
        brands.binding!!.searchInput.setText("porcelain")
        assertEquals(View.VISIBLE, app.waitFor({ it == View.VISIBLE }) { brands.binding?.emptyState?.visibility })
        // The results list hides while the empty state shows.
        assertEquals(View.GONE, brands.binding!!.resultsList.visibility)
    }
}
