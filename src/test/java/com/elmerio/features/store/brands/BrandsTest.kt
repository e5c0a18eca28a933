package com.elmerio.features.store.brands

import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.store.categories.CategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.Brand
import com.elmerio.models.StoreCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The brands screen, opened from the categories list's brands entry. */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theBrandsEntryOpensTheServersBrands() {
        app.openStore()
        app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
        val categories = app.waitFor({ it?.view != null }) { app.find(DefaultCategoriesFragment::class.java) }!!
        categories.categoriesAdapter.onItemClick!!(StoreCategory(id = "brands"))
        val names = app.waitFor({ !it.isNullOrEmpty() }) {
            app.find(BrandsFragment::class.java)?.secondaryAdapter?.items?.map { (it as Brand).name }
        }
        assertEquals(listOf("Roastery One", "Clay Works"), names)
    }
}
