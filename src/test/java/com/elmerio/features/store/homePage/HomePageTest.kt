package com.elmerio.features.store.homePage

import android.view.View
import android.widget.TextView
import app.core2.AppComponent
import com.google.gson.JsonArray
import app.home.adapters.HomePageAdapter
import app.home.sections2.GridSectionHolder
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.pullToRefresh
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.store.categories.CategoriesFragment
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab, the store shell's first screen, against the stand-in store server. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theHomeTabListsTheServersComponentsInOrder() {
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        app.launch()
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        val types = app.waitFor({ !it.isNullOrEmpty() }) {
            (app.find(HomePageFragment::class.java)?.binding?.recyclerView?.adapter as HomePageAdapter?)?.items?.map { it.type?.name }
        }
        assertEquals(listOf("PhotosSlider", "FixedProducts", "ProductsSlider", "OrderedProducts", "StoreFeatures", "Blogs"), types)
    }

    @Test
    fun aProductInAHomeRowOpensThatProduct() {
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        val section = app.row({ home.binding?.recyclerView }, 1)!! // "Picked for you": Ethiopia beans first
        val grid = (home.binding!!.recyclerView.getChildViewHolder(section) as GridSectionHolder).binding.recyclerView
        app.row({ grid }, 0)!!.performClick()
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        val product = app.waitFor({ it?.name != null }) { details.adapter.product }!!
        assertEquals(101L, product.id)
        assertEquals("Ethiopia beans 250g", product.name)
    }

    @Test
    fun pullingTheHomePageDownShowsTheServersChangedComponents() {
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        val adapter = home.binding!!.recyclerView.adapter as HomePageAdapter
        app.waitFor({ it == 6 }) { adapter.items.size }
        synchronized(app.server) { app.server.store.getAsJsonArray("home").remove(4) } // the store features
        pullToRefresh(home.binding!!.refreshLayout)
        val types = app.waitFor({ it?.size == 5 }) { adapter.items.map { it.type?.name } }
        assertEquals(listOf("PhotosSlider", "FixedProducts", "ProductsSlider", "OrderedProducts", "Blogs"), types)
    }

    @Test
    fun anAdForTheHomePageShowsUnderTheAppBarEachTimeTheHomePageShows() {
        // The seed's ad is kept off the home page (closeIn); here the store shows it there too.
        synchronized(app.server) { app.server.store.getAsJsonArray("ads")[0].asJsonObject.add("closeIn", JsonArray()) }
        val shell = app.openStore()
        val ad = { shell.view?.findViewById<View>(R.id.like_button) }
        // Back on the home tab from another tab (the ads the app fetched at its start are in by
        // then), and once more: the page hides its ad when it goes and shows it when it comes back.
        repeat(2) {
            app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
            app.openTab(R.id.nav_home_page, HomePageFragment::class.java)
            assertEquals(true, app.waitFor({ it == true }) { ad()?.isShown })
        }
        assertEquals("Buy 2 mugs, get 20% off", ad()!!.findViewById<TextView>(R.id.tv_ad_title).text.toString())
    }
}
