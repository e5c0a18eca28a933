package com.elmerio.features.store.productDetails

import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product opened from its category's list. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun aProductCellOpensTheProductWithTheServersDetails() {
        app.openStore()
        val list = app.openCategoryProducts(1) // Mugs: Stoneware mug first
        app.row({ list.binding?.recyclerView }, 0)!!.performClick()
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        val product = app.waitFor({ it?.name != null }) { details.adapter.product }!!
        assertEquals(201L, product.id)
        assertEquals("Stoneware mug", product.name)
        assertEquals("Hand-glazed, 300 ml.", product.description)
    }
}
