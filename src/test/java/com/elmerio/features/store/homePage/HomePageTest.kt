package com.elmerio.features.store.homePage

import app.core2.AppComponent
import app.home.adapters.HomePageAdapter
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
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
}
