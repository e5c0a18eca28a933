/*
 * Checks how a product's comments are shown: in the product details' comments section, on the full
 * comments screen, and in the comments sheet of the new product design. Each test adds comments to
 * the server under its lock, opens a category product, and waits for the section's holder. It then
 * taps through to the comments and compares the texts that drawnComments reads from a list. The
 * product design is stored in AppTheme and outlives a test, so stop resets it after every test.
 */
package com.elmerio.features.store.allComments

import app.core2.AppTheme
import app.core2.DebouncedClickListener
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.home.sections.ProductDetailsHolder
import app.productdetails.listeners.ProductDetailsViewHolder
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import app.stub.lng
import app.stub.obj
import app.stub.str
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.drawnComments
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.waitForFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A product's comments, opened from the product's comments section. */
@RunWith(RobolectricTestRunner::class)
class AllCommentsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() {
        app.stop()
        // The product design is kept in a static; later tests start from the store's default.
        AppTheme.productDetailsStyle = ComponentsStyle.ProductDetails()
    }

    @Test
    fun displayAllOpensTheProductsCommentsFromTheServer() {
        // The mug has one comment in the seed; with three the section offers "display all".
        synchronized(app.server) {
            // Added under the server's lock. Together with the seed's one comment on product 201,
            // this makes three.
            app.server.comments.add(obj("id" to 901L, "product" to 201L, "name" to "Sami", "content" to "Keeps coffee warm.", "rating" to 4.0, "date" to "2024-08-05", "reply" to "Thank you!"))
            app.server.comments.add(obj("id" to 902L, "product" to 201L, "name" to "Nora", "content" to "Smaller than I thought.", "rating" to 2.0, "date" to "2024-08-09"))
        }
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug (201) first
        val displayAll = app.waitFor({ it?.isShown == true }) {
            // Scrolls on every poll, so the holder at adapter position 3 (the comments section)
            // gets bound.
            details.binding?.list?.scrollToPosition(3)
            (details.binding?.list?.findViewHolderForAdapterPosition(3) as? ProductDetailsHolder)?.showAllButton
        }!!
        // Clears the debounce time so that the tap on "display all" is not dropped.
        DebouncedClickListener.lastClickTime = 0L
        displayAll.performClick()
        val screen = app.waitForFragment(AllCommentsFragment::class.java)!!
        // Compared as a list, so the screen must draw the comments in exactly this order.
        val expected = listOf("Smaller than I thought.", "Keeps coffee warm.", "Beautiful glaze.")
        assertEquals(expected, app.waitFor({ it == expected }) { drawnComments(screen.binding?.recyclerView) })
        // Only Sami's comment, which the store answered, draws a reply.
        assertEquals(listOf("Thank you!"), drawnComments(screen.binding?.recyclerView) { it.ratingText.takeIf { v -> v.isShown }?.text?.toString() })
    }

    @Test
    fun aSignedInCustomerSeesTheCommentsTheProductReloadBrings() {
        // The beans have two comments in the seed; a customer's product reload brings them, with no separate request.
        synchronized(app.server) { app.server.comments.add(obj("id" to 901L, "product" to 101L, "name" to "Sami", "content" to "Fresh.", "rating" to 4.0, "date" to "2024-08-05")) }
        app.openStore()
        app.logIn()
        val details = app.openCategoryProduct(0) // Coffee: Ethiopia beans (101) first
        val section = app.waitFor({ it?.showAllButton?.isShown == true }) {
            details.binding?.list?.scrollToPosition(3)
            details.binding?.list?.findViewHolderForAdapterPosition(3) as? ProductDetailsHolder
        }!!
        // The section draws all three comments before anything is tapped.
        assertEquals(3, drawnComments(section.recycler).size)
        app.tap(section.showAllButton)
        val screen = app.waitForFragment(AllCommentsFragment::class.java)!!
        // The full screen must reach three comments too; its size is asserted again in case the
        // wait ends early.
        assertEquals(3, app.waitFor({ it?.size == 3 }) { drawnComments(screen.binding?.recyclerView) }?.size)
    }

    @Test
    fun aCommentSentFromTheCommentsSheetReachesTheServerAndShows() {
        synchronized(app.server) {
            // The store's new product design shows comments in the description and opens them in a sheet.
            app.server.store.getAsJsonObject("appData").getAsJsonObject("componentsStyle")
                .getAsJsonObject("product_details").addProperty("type", "new")
            app.server.comments.add(obj("id" to 901L, "product" to 201L, "name" to "Sami", "content" to "Keeps coffee warm.", "rating" to 4.0, "date" to "2024-08-05"))
            app.server.comments.add(obj("id" to 902L, "product" to 201L, "name" to "Nora", "content" to "Smaller than I thought.", "rating" to 2.0, "date" to "2024-08-09"))
        }
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug (201) first
        // The product's reload redraws the description section: the section is taken once it is in.
        app.waitFor({ it != null }) { details.productDetails.description }
        // In the new design, the description section is the ProductDetailsViewHolder at adapter
        // position 1.
        val section = app.waitFor({ it != null }) { details.binding?.list?.findViewHolderForAdapterPosition(1) as? ProductDetailsViewHolder }!!
        // The description section draws the product's comments (the latest three).
        assertEquals(3, app.waitFor({ it?.size == 3 }) { drawnComments(section.binding.relatedList) }?.size)
        val displayAll = app.waitFor({ it?.isShown == true }) { section.binding.descriptionView }!!
        DebouncedClickListener.lastClickTime = 0L
        displayAll.performClick()
        // The sheet counts only once its binding exists and its adapter holds all three comments.
        val sheet = app.waitFor({ it?.binding != null && it.adapter.itemCount == 3 }) { app.find(AllCommentsSheetFragment::class.java) }!!
        val cell = sheet.binding!!.sendRatingCell
        app.tap(cell.binding.inputEdit)
        cell.binding.inputEdit.setText("Lovely colour.")
        // Tapping the cell's icons sends the text typed in inputEdit.
        app.tap(cell.binding.icons)
        // Finds the sent comment on the server by its content and checks that it was filed under
        // product 201.
        val sent = app.waitFor({ it != null }) { synchronized(app.server) { app.server.comments.firstOrNull { c -> c.str("content") == "Lovely colour." } } }!!
        assertEquals(201L, sent.lng("product"))
        // The new comment must also be drawn in the sheet's centerComment list.
        val shown = app.waitFor({ it?.contains("Lovely colour.") == true }) { drawnComments(sheet.binding?.centerComment) }
        assertTrue(shown.toString(), shown!!.contains("Lovely colour."))
        // An empty comment: the server refuses it, and its message shows.
        app.tap(cell.binding.icons)
        assertEquals("Write a comment first", app.waitFor({ it == "Write a comment first" }) { ShadowToast.getTextOfLatestToast() })
    }
}
