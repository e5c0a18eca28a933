/*
 * Robolectric tests that open a store page from the home page and check its web content and its
 * comments against app.server. openPage waits for the home page's adapter to have items. It then
 * calls the adapter's onPageClick callback with the page id directly, instead of tapping a row,
 * and waits for the page screen. Comments are read from the page's list, from the all-comments
 * sheet, or from app.server.pageComments under its lock.
 */
package com.elmerio.features.store.pageInfo

import app.home.adapters.HomePageAdapter
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.drawnComments
import com.elmerio.features.mainActivity.pullToRefresh
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.openTab
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.homePage.HomePageFragment
import org.junit.After
import app.core2.DebouncedClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A store page opened from the home page shows the page's content from the server. */
@RunWith(RobolectricTestRunner::class)
class PageInfoTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /** Opens page [id] through the home page's page link. */
    private fun openPage(id: String): PageInfoFragment {
        val home = app.waitFor({ !it?.items.isNullOrEmpty() }) {
            // The nullable cast gives null while the recycler has no adapter, so the wait simply
            // goes on. An adapter of another type would throw.
            app.find(HomePageFragment::class.java)?.binding?.recyclerView?.adapter as HomePageAdapter?
        }!!
        // The id is passed as a string, while the server's pages are keyed by Long.
        home.onPageClick!!(id)
        return app.waitForFragment(PageInfoFragment::class.java)!!
    }

    @Test
    fun aPageLinkShowsThePagesContent() {
        app.openStore()
        val page = openPage("2")
        // The page's HTML is loaded with loadDataWithBaseURL, so the check reads that call's data
        // and expects the server's content for page 2 inside it.
        val shown = app.waitFor({ it != null }) { page.binding?.webView?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        assertTrue(shown, shown!!.contains(app.server.pages[2L]!!.get("content").asString))
    }

    @Test
    fun aCommentWrittenOnThePageReachesTheServerAndShows() {
        app.openStore()
        val page = openPage("1")
        // The local function re-reads the recycler on every call, so each wait sees the current
        // rows.
        fun comments() = drawnComments(page.binding?.recyclerView)
        assertEquals(listOf("Nice story!"), app.waitFor({ !it.isNullOrEmpty() }) { comments() })

        val cell = page.binding!!.commentCell
        cell.binding.inputEdit.setText("Lovely beans")
        DebouncedClickListener.lastClickTime = 0L
        cell.binding.icons.performClick()
        // The server keeps comments in posting order, so the seeded comment comes before the new
        // one.
        val sent = app.waitFor({ it?.size == 2 }) {
            synchronized(app.server) { app.server.pageComments.filter { it.get("page").asLong == 1L }.map { it.get("content").asString } }
        }
        assertEquals(listOf("Nice story!", "Lovely beans"), sent)

        // A pull to refresh on the page shows it.
        pullToRefresh(page.binding!!.refreshLayout)
        // After the refresh the page draws newest first, the reverse of the server's order.
        assertEquals(listOf("Lovely beans", "Nice story!"), app.waitFor({ it == listOf("Lovely beans", "Nice story!") }) { comments() })
    }

    @Test
    fun anEmptyCommentIsRefusedWithTheServersError() {
        app.openStore()
        val page = openPage("1")
        val cell = page.binding!!.commentCell
        // A comment of only spaces must be refused like an empty one.
        cell.binding.inputEdit.setText("   ")
        DebouncedClickListener.lastClickTime = 0L
        cell.binding.icons.performClick()
        assertEquals("Write a comment first", app.waitFor({ it == "Write a comment first" }) { ShadowToast.getTextOfLatestToast() })
        // The count covers every page, and it is still 1, the seeded comment, so nothing new was
        // stored.
        assertEquals(1, synchronized(app.server) { app.server.pageComments.size })
    }

    @Test
    fun thePagesAllCommentsLinkOpensTheSheetWithItsComments() {
        app.openStore()
        val page = openPage("1")
        // The link's binding clears its text: it shows its hint, so it can be tapped.
        app.tap(page.binding!!.subtitleView)
        val sheet = app.waitFor({ it?.binding != null }) { app.find(AllCommentsSheetFragment::class.java) }!!
        assertEquals(listOf("Nice story!"), app.waitFor({ it == listOf("Nice story!") }) { drawnComments(sheet.binding?.centerComment) })
    }

    @Test
    fun aPageCommentsReportButtonOpensTheReportSheet() {
        // Reporting is switched on before the store opens, so the app reads the setting on load.
        synchronized(app.server) { app.server.store.getAsJsonObject("settings").addProperty("isFeedbackReportingEnabled", true) }
        app.openStore()
        app.logIn() // a guest is sent to log in instead
        // After logging in, the home tab is reopened so openPage can find the home page.
        app.openTab(R.id.nav_home_page, HomePageFragment::class.java)
        val page = openPage("1")
        // The first row of the page's comment list is the seeded comment.
        val row = app.waitFor({ it != null }) { page.binding?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView }!!
        // The comment's report button shows its word, so it can be tapped.
        app.tap(androidx.databinding.DataBindingUtil.getBinding<app.databinding.CommentItemBinding>(row)!!.icons)
        assertTrue(app.waitFor({ it?.view != null }) { app.find(com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment::class.java) } != null)
    }
}
