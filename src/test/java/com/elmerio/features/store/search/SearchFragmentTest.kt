/*
 * Exercises the search screen reached through the app bar's search icon once the categories tab
 * has loaded. Typing a query fills the bar's results list, the bar's search icon opens a product
 * grid for that query, and its clear icon opens the QR scanner. openSearchBar returns the
 * SearchBarBinding found on the first child of the fragment's searchView, and every test drives
 * that binding. The scanner test borrows QrCodeTest.noCamera and resets QrScanner.onCode, since
 * both are shared across the whole process.
 */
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
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.qrCode.QrCodeTest
import com.elmerio.models.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scanner.QrScanner

/** The app bar's search button (set up by the categories tab) opens the search screen, which searches the stand-in store as the user types. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Opens the search screen from the app bar's search button and returns its bar. */
    private fun openSearchBar(): SearchBarBinding {
        val shell = app.openStore()
        // The categories tab sets the app bar's search button up.
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        // Reset so a click time recorded by an earlier tap cannot make the debounced listener
        // ignore this click.
        DebouncedClickListener.lastClickTime = 0L
        (shell.binding as RalbeZaBinding).iconSearch.performClick()
        // Navigation must land on searchFragment before the fragment's binding is looked up.
        assertEquals(R.id.searchFragment, app.waitForScreen(R.id.searchFragment))

        // The fragment's binding appears only after navigation, so the test polls until searchView
        // exists.
        val searchView = app.waitFor({ it != null }) { app.find(SearchFragment::class.java)?.binding?.searchView }!!
        // The bar is a data-bound child inside searchView; getBinding reads the binding attached
        // to that child view.
        return DataBindingUtil.getBinding<SearchBarBinding>(searchView.getChildAt(0))!!
    }

    /** Types "mug" in the search bar (several products match it). */
    private fun searchForMugs() = openSearchBar().apply { queryInput.setText("mug") }

    @Test
    fun typingInTheSearchScreenListsTheStoresMatchingProducts() {
        val bar = searchForMugs()
        // Results arrive asynchronously, so the adapter is polled until it holds names. The test
        // then checks that a mug is listed and a non-matching product is not.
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
        // The grid adapter is cast nullably, so the poll keeps trying while recyclerView or its
        // adapter is not yet set.
        val names = app.waitFor({ !it.isNullOrEmpty() }) { (list.binding?.recyclerView?.adapter as app.home.adapters.ProductGridAdapter?)?.products?.map { it.name } }!!
        // names.toString() is the failure message, so a mismatch prints the list actually shown.
        assertTrue(names.toString(), names.contains("Stoneware mug") && !names.contains("Ethiopia beans 250g"))
    }

    @Test
    fun aProductsCodeScannedFromTheSearchScreenOpensItsPage() {
        // Same preparation as QrCodeTest.openScanner: clear the old callback, block CameraX and
        // grant the camera, all before the scanner opens.
        QrScanner.onCode = null
        QrCodeTest.noCamera()
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        // In the search bar the clearIcon is the button that opens the scanner.
        app.tap(openSearchBar().clearIcon)
        app.waitForFragment(QrCodeFragment::class.java)
        // Once the scanner registers its callback, the test invokes it with MUG-ESP, as a scan
        // would.
        app.waitFor({ it != null }) { QrScanner.onCode }!!.invoke("MUG-ESP")
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        // MUG-ESP is expected to open product 202, a different product from the 201 used in the QR
        // test.
        assertEquals(202L, app.waitFor({ it != null }) { details.adapter.product?.id })
    }
}
