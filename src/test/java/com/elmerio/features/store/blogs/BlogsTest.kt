package com.elmerio.features.store.blogs

import app.home.adapters.HomePageAdapter
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.CustomBlogsModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The blog: the home page's "show all" opens the articles list, an article opens its page. */
@RunWith(RobolectricTestRunner::class)
class BlogsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theBlogsListOpensAnArticle() {
        app.openStore()
        val home = app.waitFor({ !it?.items.isNullOrEmpty() }) {
            app.find(HomePageFragment::class.java)?.binding?.recyclerView?.adapter as HomePageAdapter?
        }!!
        home.onArticleClick!!("Blogs")
        val blogs = app.waitForFragment(BlogsFragment::class.java)!!
        val names = app.waitFor({ !it.isNullOrEmpty() }) { blogs.categoriesAdapter.snapshot().items.map { it.name } }!!
        // The list shows the articles of the category tab the screen selected ("all" has no id).
        val tabs = blogs.binding!!.tabLayout
        val category = (tabs.getTabAt(tabs.selectedTabPosition)!!.tag as CustomBlogsModel.BlogCategory).id
        val expected = app.server.articles.values.filter { a -> category == null || a.getAsJsonArray("categories").any { it.asLong == category } }
        assertEquals(expected.map { it.get("name").asString }.toSet(), names.toSet())

        app.row({ blogs.binding?.recyclerView }, 0)!!.performClick()
        val article = app.waitForFragment(BlogArticleFragment::class.java)!!
        assertEquals(names[0], app.waitFor({ it == names[0] }) { article.binding?.subtitleView?.text?.toString() })
    }
}
