/*
 * Exercises the store shell's app bar buttons against a fresh AppRun started before each test and
 * stopped after it. The share test opens the store and walks from home through the blogs section's
 * "show all" to the first article. It then taps the share icon the article shows and the sheet's
 * link button. Last, it reads the chooser intent the activity started. The support test launches
 * straight to the shell and checks which activity the support button starts. Before every tap,
 * DebouncedClickListener.lastClickTime is reset to 0 so that the tap is not dropped as too close
 * to an earlier one.
 */
package com.elmerio.features.ralbeZaFragment

import android.content.Intent
import android.view.View
import app.core2.AppComponent
import app.core2.DebouncedClickListener
import app.databinding.RalbeZaBinding
import com.elmerio.aloyayri.R
import androidx.core.view.isVisible
import app.home.adapters.HomePageAdapter
import app.home.sections2.CategorySliderHolder
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.HomePageModel
import com.elmerio.features.ralbeZaFragment.shareSheet.ShareSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.request.RequestActivity

/** The store shell's share icon (shown by an article) opens its sheet, whose button hands the link on; its support button opens the support form. */
@RunWith(RobolectricTestRunner::class)
class AppBarSheetsTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    /**
     * Reaches the shell without going through the intro. It saves the intro flag, launches, and
     * asserts that the shell screen was reached before returning the found RalbeZaFragment.
     */
    private fun shell(): RalbeZaFragment {
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        app.launch()
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        // Clears the debounce time so that the caller's first tap is always accepted.
        DebouncedClickListener.lastClickTime = 0L
        return app.find(RalbeZaFragment::class.java)!!
    }

    @Test
    fun anArticlesShareIconOpensTheShareSheetThatSharesTheStoresAddress() {
        val shell = app.openStore()
        // Home, the blogs section's "show all", the first article.
        val home = app.waitFor({ !(it?.adapter as HomePageAdapter?)?.items.isNullOrEmpty() }) { app.find(HomePageFragment::class.java)?.binding?.recyclerView }!!
        // indexOfFirst gives the adapter position of the first Blogs section.
        val blogs = (home.adapter as HomePageAdapter).items.indexOfFirst { it.type == HomePageModel.ComponentType.Blogs }
        // Scrolls to the section first, so that a row is bound at that position when row looks it
        // up.
        home.scrollToPosition(blogs)
        (home.getChildViewHolder(app.row({ home }, blogs)!!) as CategorySliderHolder).binding.tvShowAll.performClick()
        val list = app.waitForFragment(BlogsFragment::class.java)!!
        app.row({ list.binding?.recyclerView }, 0)!!.performClick()
        app.waitForFragment(BlogArticleFragment::class.java)!!
        // The article has the app bar show its share icon (a word, so it has a width); it is tapped as soon as it shows.
        val icon = (shell.binding as RalbeZaBinding).iconWishlist
        // Compared with true, so a wait that ends without the icon showing fails the assertion
        // instead of the later click.
        assertEquals(true, app.waitFor({ it == true }) { icon.isVisible && icon.width > 0 })
        DebouncedClickListener.lastClickTime = 0L
        icon.performClick()
        val sheet = app.waitFor({ it != null }) { app.find(ShareSheetFragment::class.java)?.binding }!!
        DebouncedClickListener.lastClickTime = 0L
        sheet.linkButton.performClick()
        // nextStartedActivity takes the intent that the link button started, which must be a
        // chooser.
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must equal the baseURL from the app data the component provides.
        assertEquals(AppComponent.provideAppData(app.component)?.baseURL, shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theSupportButtonSetUpFromTheSchemaOpensTheSupportRequestForm() {
        // The shell's iconProfile binding is the support button.
        val button = (shell().binding as RalbeZaBinding).iconProfile
        // It shows a word (no glyph), so it has a size and is tapped as drawn.
        assertEquals(true, app.waitFor({ it == true }) { button.visibility == View.VISIBLE && button.width > 0 && button.height > 0 })
        button.performClick()
        // The started intent's component must name the support library's RequestActivity.
        assertEquals(RequestActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component!!.className)
    }
}
