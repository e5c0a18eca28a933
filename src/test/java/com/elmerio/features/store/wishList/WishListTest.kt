/*
 * Robolectric tests of the wish list tab. They drive the app through AppRun and check the result
 * in its in-process server's data for user 1. start and stop bracket each test with one app run,
 * and each test opens the store and signs in before it opens a tab or a list. The seeded wish list
 * is products 102 then 201; openWishList waits for it, and the unlike, cart and heart tests build
 * their expected values on it. Checks poll with waitFor until the expected value appears, so a
 * value that is still loading is waited out instead of failing the test.
 */
package com.elmerio.features.store.wishList

import adapters.WishListClickHandler
import android.view.View
import app.core2.DebouncedClickListener
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import app.databinding.ButtonListBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        // The adapter is read again on each poll. A missing binding, a missing adapter or an empty
        // list keeps waitFor waiting, so only a filled list is compared.
        val ids = app.waitFor({ !it.isNullOrEmpty() }) {
            (wishList.binding?.recyclerView?.adapter as WishListClickHandler?)?.items?.map { it.id }
        }
        // assertEquals on two lists also checks order, so the tab must show the products in the
        // order the server stores them.
        val saved = app.server.users[1L]!!.getAsJsonArray("wishlist").map { it.asLong }
        assertEquals(saved, ids)
    }

    /**
     * Copies the ids while holding app.server's monitor, so the read does not interleave with
     * server code that synchronizes on the same object.
     */
    private fun saved() = synchronized(app.server) { app.server.users[1L]!!.getAsJsonArray("wishlist").map { it.asLong } }

    private fun openWishList(): WishListFragment {
        app.openStore()
        app.logIn()
        val wishList = app.openTab(R.id.nav_wishlist, WishListFragment::class.java)!!
        // Two rows means the seeded list has loaded; a count that never reaches 2 keeps waitFor
        // polling.
        app.waitFor({ it == 2 }) { (wishList.binding?.recyclerView?.adapter as WishListClickHandler?)?.itemCount }
        return wishList
    }

    @Test
    fun unlikingAProductOnTheWishListTakesItOffTheServersFavourites() {
        val wishList = openWishList() // Colombia beans (102), Stoneware mug (201)
        // Row 0 holds 102, so its heart should leave only 201 on the server.
        app.row({ wishList.binding?.recyclerView }, 0)!!.findViewById<View>(R.id.btn_like).performClick()
        assertEquals(listOf(201L), app.waitFor({ it == listOf(201L) }) { saved() })
    }

    @Test
    fun theCartButtonOfAWishListProductLeadsToItsDetailsWhoseButtonPutsItInTheServersCart() {
        val wishList = openWishList()
        app.row({ wishList.binding?.recyclerView }, 0)!!.findViewById<View>(R.id.btn_add_to_cart).performClick()
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        // as? turns a binding of another type into null, so waitFor keeps polling instead of
        // throwing, until the action button is on screen.
        val button = app.waitFor({ it?.isShown == true }) { (details.binding as? ButtonListBinding)?.actionButton }!!
        DebouncedClickListener.lastClickTime = 0L
        button.performClick()
        // Row 0 was product 102, so the details button must create a server cart line for that id.
        assertNotNull(app.waitFor({ it != null }) { app.cartLine(102L) })
    }

    @Test
    fun theHeartOnAProductCellAddsTheProductToTheServersFavourites() {
        app.openStore()
        app.logIn()
        val list = app.openCategoryProducts(0) // Ethiopia beans (101) first, not a favourite yet
        app.row({ list.binding?.recyclerView }, 0)!!.findViewById<View>(R.id.btn_like).performClick()
        // The heart appends the new id, so the seeded [102, 201] becomes [102, 201, 101]; waitFor
        // stops as soon as 101 is present.
        assertEquals(listOf(102L, 201L, 101L), app.waitFor({ it?.contains(101L) == true }) { saved() })
    }
}
