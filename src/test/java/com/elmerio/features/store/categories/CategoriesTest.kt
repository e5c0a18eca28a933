/*
 * Exercises the categories tab end to end through AppRun, from store start to product lists. Each
 * test gets a running app from start() and has it stopped in stop(), so no state carries between
 * tests. The tests wait on adapter contents rather than on view text, because categories and
 * products arrive after the screens open. They then compare the adapters' item names with the
 * seeded catalogue in order.
 */
package com.elmerio.features.store.categories

import org.junit.Assert.assertTrue
import android.widget.ImageView
import android.view.View
import app.categories.StoreCategoriesAdapter
import app.home.adapters.ProductGridAdapter
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.mainActivity.row
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.categories.subControllers.SubCategoriesFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The categories tab against the stand-in store server. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    /**
     * JUnit builds a new instance for each test method, so every test drives its own AppRun.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aTappedCategoryOpensTheListOfItsProducts() {
        app.openStore()
        // Index 2 counts from zero over the seeded order in the trailing comment, so it picks
        // Tools, whose three products the assertion expects.
        val list = app.openCategoryProducts(2) // Coffee, Mugs, Tools, Gifts
        assertEquals(listOf("Pour-over dripper", "Hand grinder", "Gooseneck kettle"),
            (list.binding?.recyclerView?.adapter as ProductGridAdapter).products.map { it.name })
    }

    @Test
    fun aCategorysArrowOpensItsSubCategoriesAndOneOfThemItsProducts() {
        app.openStore()
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        // The wait holds until the default categories list has data, so that row 0 exists when the
        // arrow is looked up below.
        val categories = app.waitFor({ it?.categoriesAdapter?.categories?.isNotEmpty() == true }) {
            app.find(DefaultCategoriesFragment::class.java)
        }!!
        // Row 0 is the first seeded category; the arrow inside it, not the row itself, leads to
        // the sub-categories.
        val arrow = app.row({ categories.binding?.list }, 0)!!.findViewById<ImageView>(R.id.iv_arrow) // Coffee
        // The arrow shows its image, and is drawn.
        assertTrue(arrow.drawable != null && arrow.width > 0 && arrow.height > 0)
        arrow.performClick()
        // Both checks are needed: a sub-categories fragment can be found before it resumes, or
        // while its list is still empty.
        val sub = app.waitFor({ it?.isResumed == true && (it.binding?.list?.adapter?.itemCount ?: 0) > 0 }) {
            app.find(SubCategoriesFragment::class.java)
        }!!
        assertEquals(listOf("Beans", "Ground"), (sub.binding!!.list.adapter as StoreCategoriesAdapter).categories.map { it.name })
        // Row 0 of the sub-categories is Beans, so its product list holds the two bean products.
        app.row({ sub.binding?.list }, 0)!!.performClick()
        val names = app.waitFor({ !it.isNullOrEmpty() }) {
            (app.find(ProductsCategoryFragment::class.java)?.binding?.recyclerView?.adapter as ProductGridAdapter?)?.products?.map { it.name }
        }
        assertEquals(listOf("Ethiopia beans 250g", "Colombia beans 250g"), names)
    }
}
