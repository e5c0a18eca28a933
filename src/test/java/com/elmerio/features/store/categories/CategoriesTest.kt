package com.elmerio.features.store.categories

import app.home.adapters.ProductGridAdapter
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
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aTappedCategoryOpensTheListOfItsProducts() {
        app.openStore()
        val list = app.openCategoryProducts(2) // Coffee, Mugs, Tools, Gifts
        assertEquals(listOf("Pour-over dripper", "Hand grinder", "Gooseneck kettle"),
            (list.binding?.recyclerView?.adapter as ProductGridAdapter).products.map { it.name })
    }
}
