package com.elmerio.features.store.search

import androidx.databinding.DataBindingUtil
import app.core2.DebouncedClickListener
import app.databinding.RalbeZaBinding
import app.databinding.SearchBarBinding
import app.search.ProductAdapter
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.store.categories.CategoriesFragment
import com.elmerio.models.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app bar's search button (set up by the categories tab) opens the search screen, which searches the stand-in store as the user types. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Opens the search screen from the app bar's search button and types "mug" in its bar. */
    private fun searchForMugs(): SearchBarBinding {
        val shell = app.openStore()
        // The categories tab sets the app bar's search button up.
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        DebouncedClickListener.lastClickTime = 0L
        (shell.binding as RalbeZaBinding).iconSearch.performClick()
        assertEquals(R.id.searchFragment, app.waitForScreen(R.id.searchFragment))

        val searchView = app.waitFor({ it != null }) { app.find(SearchFragment::class.java)?.binding?.searchView }!!
        val bar = DataBindingUtil.getBinding<SearchBarBinding>(searchView.getChildAt(0))!!
        bar.queryInput.setText("mug")
        return bar
    }

    @Test
    fun typingInTheSearchScreenListsTheStoresMatchingProducts() {
        val bar = searchForMugs()
        val names = app.waitFor({ !it.isNullOrEmpty() }) { (bar.resultsList.adapter as ProductAdapter).items.map { (it as Product).name } }
        assertTrue(names!!.contains("Stoneware mug"))
        assertFalse(names.contains("Ethiopia beans 250g"))
    }

    @Test
    fun theSearchBarsSearchButtonListsTheQuerysProducts() {
        val bar = searchForMugs()
        // The matching products show below the bar, and its search button (a word) stays drawn.
        app.waitFor({ (it ?: 0) > 1 }) { bar.resultsList.takeIf { it.isShown }?.adapter?.itemCount }
        app.tap(bar.searchIcon)
        val list = app.waitForFragment(ProductsCategoryFragment::class.java)!!
        val names = app.waitFor({ !it.isNullOrEmpty() }) { (list.binding?.recyclerView?.adapter as app.home.adapters.ProductGridAdapter?)?.products?.map { it.name } }!!
        assertTrue(names.toString(), names.contains("Stoneware mug") && !names.contains("Ethiopia beans 250g"))
    }
}
