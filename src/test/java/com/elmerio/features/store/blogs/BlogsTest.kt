/*
 * Robolectric tests that run the app through AppRun from the store's home page into the blog
 * screens, and check what they show against the articles held by app.server. Each path starts at
 * the home page's blog section (homeBlogSection). It then goes through that section's show-all
 * link to BlogsFragment (openBlogs), and on by taps into BlogArticleFragment and
 * BlogsByTagFragment. Screens fill after the taps, so every read goes through app.waitFor, which
 * rereads a value until its condition holds. settledNames adds one more rule: the list is read
 * only once it shows the selected category tab's articles. app.start and app.stop run around every
 * test.
 */
package com.elmerio.features.store.blogs

import android.view.View
import app.home.adapters.HomePageAdapter
import com.google.gson.JsonObject
import app.home.sections2.CategorySliderHolder
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.waitForFragment
import app.adapters.CompositeAdapter
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.models.BlogTag
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.CustomBlogsModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The blog: the home page's "show all" opens the articles list, an article opens its page. */
@RunWith(RobolectricTestRunner::class)
class BlogsTest {
    /**
     * One app run per test instance; start and stop below open and close it around each test.
     */
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theBlogsListOpensAnArticle() {
        val blogs = openBlogs()
        // The list shows the server's articles of the tab selected (each tab's own is aCategoryTabShowsOnlyThatCategorysArticles).
        val names = settledNames(blogs)
        // An empty list would make names[0] below fail, so the list must hold at least one
        // article.
        assertTrue(names.isNotEmpty())
        // The rows show, and the "no articles yet" message doesn't cover them.
        assertEquals(View.GONE, app.waitFor({ it == View.GONE }) { blogs.binding?.emptyState?.visibility })

        // Row 0 of the list matches names[0], since both come from the same adapter order.
        val row = app.row({ blogs.binding?.recyclerView }, 0)!!
        val first = names[0]
        app.tap(row)
        val article = app.waitForFragment(BlogArticleFragment::class.java)!!
        // The article page shows the article's name in its subtitle, so a match proves the tapped
        // row opened its own article.
        assertEquals(first, app.waitFor({ it == first }) { article.binding?.subtitleView?.text?.toString() })
    }

    @Test
    fun aBlogCellInTheHomesBlogSectionOpensItsArticle() {
        val cells = homeBlogSection().binding.recyclerView
        app.tap(app.row({ cells }, 0)!!) // the latest article first
        // maxByOrNull compares created_at as strings, and the section's first cell must be that
        // article.
        val latest = app.server.articles.values.maxByOrNull { it.get("created_at").asString }!!.get("name").asString
        val article = app.waitForFragment(BlogArticleFragment::class.java)!!
        assertEquals(latest, app.waitFor({ it == latest }) { article.binding?.subtitleView?.text?.toString() })
    }

    /** The home page's blog section, once drawn. */
    private fun homeBlogSection(): CategorySliderHolder {
        app.openStore()
        // openStore lands on HomePageFragment, whose list holds the home sections.
        val list = app.waitForFragment(HomePageFragment::class.java)!!.binding!!.recyclerView
        // indexOfFirst gives -1 until a section whose type name is Blogs is in the adapter, so the
        // wait holds out for a real index.
        val index = app.waitFor({ it != null && it >= 0 }) { (list.adapter as HomePageAdapter).items.indexOfFirst { it.type?.name == "Blogs" } }!!
        // The list scrolls to the section first so its row is laid out, and its holder can then be
        // cast to CategorySliderHolder.
        return list.getChildViewHolder(app.row({ list.also { it.scrollToPosition(index) } }, index)!!) as CategorySliderHolder
    }

    /** The home blog section's "show all" opens the articles list. */
    private fun openBlogs(): BlogsFragment {
        // tvShowAll is the section's show-all link.
        app.tap(homeBlogSection().binding.tvShowAll)
        return app.waitForFragment(BlogsFragment::class.java)!!
    }

    /**
     * Reads the article names from the paging adapter's current snapshot, not from the drawn rows.
     */
    private fun names(blogs: BlogsFragment) = blogs.categoriesAdapter.snapshot().items.map { it.name }

    /** The list's articles once it shows the category tab selected after the tabs come (all articles show before it). */
    private fun settledNames(blogs: BlogsFragment): List<String?> {
        val tabs = blogs.binding!!.tabLayout
        // Each tab carries its BlogCategory as its tag, and the wait lasts until a tab is selected
        // and its category has an id.
        val category = app.waitFor({ it != null }) { (tabs.getTabAt(tabs.selectedTabPosition)?.tag as CustomBlogsModel.BlogCategory?)?.id }!!
        val inCategory = serverNamesIn(category).toSet()
        // The names are compared as sets, so order is ignored, and only the selected category's
        // articles match.
        return app.waitFor({ it?.toSet() == inCategory }) { names(blogs) }!!
    }

    /** The names of the server's articles in the category [id]. */
    private fun serverNamesIn(id: Long) =
        app.server.articles.values.filter { a -> a.getAsJsonArray("categories").any { it.asLong == id } }.map { it.get("name").asString }

    @Test
    fun aCategoryTabShowsOnlyThatCategorysArticles() {
        // A category with no articles yet.
        synchronized(app.server) { app.server.blog.getAsJsonArray("categories").add(JsonObject().apply { addProperty("id", 3); addProperty("name", "Events") }) }
        val blogs = openBlogs()
        val tabs = blogs.binding!!.tabLayout
        // Tabs come from the server's categories after the screen opens, so the News tab is
        // searched for until it exists.
        val news = app.waitFor({ it != null }) {
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { (it.tag as CustomBlogsModel.BlogCategory?)?.name == "News" }
        }!!
        // Lets the first tab's list settle before switching, so the later wait reads the News list
        // and not the first load.
        settledNames(blogs)
        app.tap(news.view)
        val id = (news.tag as CustomBlogsModel.BlogCategory).id!!
        val expected = serverNamesIn(id)
        // Pins the seed data: News holds exactly one article, so the list check below cannot pass
        // on an empty or full list.
        assertEquals(listOf("New mugs are here"), expected)
        assertEquals(expected, app.waitFor({ it == expected }) { names(blogs) })
        // Its row shows without the empty message; the category with none shows the message instead.
        assertEquals(View.GONE, app.waitFor({ it == View.GONE }) { blogs.binding?.emptyState?.visibility })
        // The Events tab is taken without a wait, since all tabs came together with News.
        app.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { (it.tag as CustomBlogsModel.BlogCategory?)?.name == "Events" }.view)
        assertEquals(View.VISIBLE, app.waitFor({ it == View.VISIBLE }) { blogs.binding?.emptyState?.visibility })
    }

    @Test
    fun anArticleShowsItsTagsAndATagListsItsArticles() {
        val blogs = openBlogs()
        // The article's place in the settled list is its row position.
        val index = settledNames(blogs).indexOf("Choosing beans")
        app.tap(app.row({ blogs.binding?.recyclerView }, index)!!)
        val article = app.waitForFragment(BlogArticleFragment::class.java)!!
        // secondRcv holds the article's tags, each item a BlogTag.
        val tags = app.waitFor({ !it.isNullOrEmpty() }) { (article.binding?.secondRcv?.adapter as CompositeAdapter?)?.items?.map { (it as BlogTag).name } }
        assertEquals(listOf("beans"), tags)

        app.tap(app.row({ article.binding?.secondRcv }, 0)!!)
        val byTag = app.waitForFragment(BlogsByTagFragment::class.java)!!
        // Articles whose tags hold id 2; the next assert pins this to Choosing beans alone.
        val expected = app.server.articles.values.filter { a -> a.getAsJsonArray("tags").any { it.asLong == 2L } }.map { it.get("name").asString }
        assertEquals(listOf("Choosing beans"), expected)
        assertEquals(expected, app.waitFor({ !it.isNullOrEmpty() }) { byTag.adapter.snapshot().items.map { it.name } })
        assertEquals(View.GONE, app.waitFor({ it == View.GONE }) { byTag.binding?.emptyState?.visibility })
        // The tag's articles are drawn as rows, and a row opens its article.
        app.tap(app.row({ byTag.binding?.list }, 0)!!)
        // A second BlogArticleFragment opens on top, so the wait skips the first one and takes a
        // resumed one.
        val opened = app.waitFor({ it?.isResumed == true && it !== article }) { app.find(BlogArticleFragment::class.java) }!!
        assertEquals("Choosing beans", app.waitFor({ it == "Choosing beans" }) { opened.binding?.subtitleView?.text?.toString() })
    }
}
