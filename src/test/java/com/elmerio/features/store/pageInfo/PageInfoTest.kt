package com.elmerio.features.store.pageInfo

import app.home.adapters.HomePageAdapter
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.drawnComments
import com.elmerio.features.mainActivity.pullToRefresh
import com.elmerio.features.mainActivity.openStore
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

    @Test
    fun aPageLinkShowsThePagesContent() {
        app.openStore()
        val home = app.waitFor({ !it?.items.isNullOrEmpty() }) {
            app.find(HomePageFragment::class.java)?.binding?.recyclerView?.adapter as HomePageAdapter?
        }!!
        home.onPageClick!!("2")
        val page = app.waitForFragment(PageInfoFragment::class.java)!!
        val shown = app.waitFor({ it != null }) { page.binding?.webView?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        assertTrue(shown, shown!!.contains(app.server.pages[2L]!!.get("content").asString))
    }

    @Test
    fun aCommentWrittenOnThePageReachesTheServerAndShows() {
        app.openStore()
        val home = app.waitFor({ !it?.items.isNullOrEmpty() }) {
            app.find(HomePageFragment::class.java)?.binding?.recyclerView?.adapter as HomePageAdapter?
        }!!
        home.onPageClick!!("1")
        val page = app.waitForFragment(PageInfoFragment::class.java)!!
        fun comments() = drawnComments(page.binding?.recyclerView)
        assertEquals(listOf("Nice story!"), app.waitFor({ !it.isNullOrEmpty() }) { comments() })

        val cell = page.binding!!.commentCell
        cell.binding.inputEdit.setText("Lovely beans")
        DebouncedClickListener.lastClickTime = 0L
        cell.binding.icons.performClick()
        val sent = app.waitFor({ it?.size == 2 }) {
            synchronized(app.server) { app.server.pageComments.filter { it.get("page").asLong == 1L }.map { it.get("content").asString } }
        }
        assertEquals(listOf("Nice story!", "Lovely beans"), sent)

        // A pull to refresh on the page shows it.
        pullToRefresh(page.binding!!.refreshLayout)
        assertEquals(listOf("Lovely beans", "Nice story!"), app.waitFor({ it == listOf("Lovely beans", "Nice story!") }) { comments() })
    }

    @Test
    fun anEmptyCommentIsRefusedWithTheServersError() {
        app.openStore()
        val home = app.waitFor({ !it?.items.isNullOrEmpty() }) {
            app.find(HomePageFragment::class.java)?.binding?.recyclerView?.adapter as HomePageAdapter?
        }!!
        home.onPageClick!!("1")
        val page = app.waitForFragment(PageInfoFragment::class.java)!!
        val cell = page.binding!!.commentCell
        cell.binding.inputEdit.setText("   ")
        DebouncedClickListener.lastClickTime = 0L
        cell.binding.icons.performClick()
        assertEquals("Write a comment first", app.waitFor({ it == "Write a comment first" }) { ShadowToast.getTextOfLatestToast() })
        assertEquals(1, synchronized(app.server) { app.server.pageComments.size })
    }
}
