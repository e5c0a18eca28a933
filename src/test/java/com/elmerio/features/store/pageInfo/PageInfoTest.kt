package com.elmerio.features.store.pageInfo

import app.home.adapters.HomePageAdapter
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.homePage.HomePageFragment
import org.junit.After
import org.junit.Assert.assertTrue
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
}
