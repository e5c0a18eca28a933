package com.elmerio.features.store.orders

import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openAccountRow
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.OrderRating
import com.elmerio.models.Order
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's orders, from the account tab, and an order's details. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theOrdersListShowsTheCustomersOrdersAndOpensAnOrdersDetails() {
        app.openStore()
        app.logIn()
        app.openAccountRow("orders")
        val orders = app.waitForFragment(OrdersFragment::class.java)!!
        val ids = app.waitFor({ !it.isNullOrEmpty() }) { orders.ordersAdapter.snapshot().items.map { (it as Order).id } }!!
        assertEquals(setOf(5001L, 5002L), ids.toSet())

        app.row({ orders.binding?.recycler }, 0)!!.performClick()
        val details = app.waitForFragment(OrderDetailsFragment::class.java)!!
        assertEquals(ids[0], details.orderId)
        val products = app.waitFor({ !it.isNullOrEmpty() }) { details.itemsAdapter.items.map { it.product?.id } }
        val ordered = app.server.orders[ids[0]!!]!!.getAsJsonArray("items").map { it.asJsonObject.get("product").asLong }
        assertEquals(ordered, products)
    }

    @Test
    fun aCompletedOrdersStoreRatingReachesTheServer() {
        app.openStore()
        app.logIn()
        app.openAccountRow("rating")
        val ratings = app.waitForFragment(RatingFragment::class.java)!!
        val toRate = app.waitFor({ !it.isNullOrEmpty() }) { ratings.adapter.items.map { (it as OrderRating).id } }!!
        app.row({ ratings.binding?.recyclerView }, toRate.indexOf(5001L))!!.performClick()
        val details = app.waitForFragment(RatingDetailsFragment::class.java)!!
        app.waitFor({ it != null }) { details.binding?.rating }
        val store = details.binding!!.secondSection
        store.mCommentInput.setText("Fresh beans, quick delivery")
        store.mRatingBar.rating = 5f
        details.binding!!.container.performClick()
        val rating = app.waitFor({ it != null }) { app.server.ratings[5001L] }!!
        assertEquals(5.0, rating.get("rating").asDouble, 0.0)
        assertEquals("Fresh beans, quick delivery", rating.get("comment").asString)
    }
}
