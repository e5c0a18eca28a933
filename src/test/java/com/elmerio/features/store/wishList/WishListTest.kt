package com.elmerio.features.store.wishList

import adapters.WishListClickHandler
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wish list tab of a signed-in customer. */
@RunWith(RobolectricTestRunner::class)
class WishListTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theWishListTabShowsTheCustomersSavedProducts() {
        app.openStore()
        app.logIn()
        val wishList = app.openTab(R.id.nav_wishlist, WishListFragment::class.java)!!
        val ids = app.waitFor({ !it.isNullOrEmpty() }) {
            (wishList.binding?.recyclerView?.adapter as WishListClickHandler?)?.items?.map { it.id }
        }
        val saved = app.server.users[1L]!!.getAsJsonArray("wishlist").map { it.asLong }
        assertEquals(saved, ids)
    }
}
