/*
 * Opens the home tab under Robolectric and checks its sections against the home array of
 * app.server's store, row by row: the section types in order, what a row's tap opens, and how
 * pull-to-refresh rebinds rows after the test edits that array. A section's index in the array is
 * its adapter position, so tests that append sections before opening the store also raise the row
 * counts they wait for. Rows lower down are scrolled to before they are read, since the list lays
 * out only rows in sight.
 */
package com.elmerio.features.store.homePage

import app.core2.AppComponent
import app.core2.AppTheme
import app.home.adapters.HomePageAdapter
import app.home.sections2.GridSectionHolder
import app.home.sections2.CardSliderHolder
import app.home.sections2.OverlayTileView
import app.home.sections2.SnappingListHolder
import app.ui.shared.AppUtils
import app.home.sections2.CountdownHolder
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.mainActivity.pullToRefresh
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.home.adapters.ProductGridAdapter
import app.home.sections2.BannerView
import app.home.sections2.ProductSectionHolder
import app.youtube2.PhotoSliderView
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmerio.features.mainActivity.openTab
import com.elmerio.features.store.categories.CategoriesFragment

/** The home tab, the store shell's first screen, against the stand-in store server. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val app = AppRun()

    @Before
    fun start() = app.start()

    @After
    fun stop() = app.stop()

    @Test
    fun theHomeTabListsTheServersComponentsInOrder() {
        AppComponent.provideCacheStore(app.component).saveOpenIntro(true)
        app.launch()
        assertEquals(R.id.ralbeZaFragment, app.waitForScreen(R.id.ralbeZaFragment))
        // Null until the home fragment, its binding and its adapter exist, and empty until the
        // server's sections are in; the wait's condition covers both.
        val types = app.waitFor({ !it.isNullOrEmpty() }) {
            (app.find(HomePageFragment::class.java)?.binding?.recyclerView?.adapter as HomePageAdapter?)?.items?.map { it.type?.name }
        }
        assertEquals(listOf("PhotosSlider", "FixedProducts", "ProductsSlider", "OrderedProducts", "StoreFeatures", "Blogs", "FixedBanner", "Youtube"), types)
    }

    @Test
    fun aProductInAHomeRowOpensThatProduct() {
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        val section = app.row({ home.binding?.recyclerView }, 1)!! // "Picked for you": Ethiopia beans first
        // The row's holder is a grid section with a list of its own; the product is tapped inside
        // that inner list.
        val grid = (home.binding!!.recyclerView.getChildViewHolder(section) as GridSectionHolder).binding.recyclerView
        app.row({ grid }, 0)!!.performClick()
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        // A product with a name marks the details as loaded; the wait is on that, not on the
        // product alone.
        val product = app.waitFor({ it?.name != null }) { details.adapter.product }!!
        assertEquals(101L, product.id)
        assertEquals("Ethiopia beans 250g", product.name)
    }

    @Test
    fun pullingTheHomePageDownShowsTheServersChangedComponents() {
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        val adapter = home.binding!!.recyclerView.adapter as HomePageAdapter
        // The first load, eight sections, must be in before the array changes, or the refresh
        // could not be told from it.
        app.waitFor({ it == 8 }) { adapter.items.size }
        // Index 4 is StoreFeatures in the order the first test asserts.
        synchronized(app.server) { app.server.store.getAsJsonArray("home").remove(4) } // the store features
        pullToRefresh(home.binding!!.refreshLayout)
        val types = app.waitFor({ it?.size == 7 }) { adapter.items.map { it.type?.name } }
        assertEquals(listOf("PhotosSlider", "FixedProducts", "ProductsSlider", "OrderedProducts", "Blogs", "FixedBanner", "Youtube"), types)
    }

    @Test
    fun pullingTheHomePageDownRedrawsEachChangedSectionInTheRowThatShowedIt() {
        // Two sections appended after the eight, a Promotion tile linking to a category and a
        // SquarePhotos card list of two images, making ten rows.
        val added = com.google.gson.JsonParser.parseString("""[
            {"type": "Promotion", "settings": {"image": "${AppTheme.baseUrl}images/banner3.png", "link": {"type": "Category", "id": "3", "label": "Tools"}}},
            {"type": "SquarePhotos", "settings": {"design": {"imageCount": "two"}, "items": [{"image": "images/banner1.png"}, {"image": "images/banner2.png"}]}}
        ]""").asJsonArray
        synchronized(app.server) { app.server.store.getAsJsonArray("home").addAll(added) }
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        val list = home.binding!!.recyclerView
        app.waitFor({ it == 10 }) { list.adapter?.itemCount }
        // Reads the settings object of the server's section at a position, which is also its row's
        // position in the list.
        val section = { position: Int -> (app.server.store.getAsJsonArray("home")[position] as JsonObject).getAsJsonObject("settings") }
        // The store changes the sections in sight: one photo left in the slider, a new title for the picks.
        val slider = list.getChildViewHolder(app.row({ list }, 0)!!) as SnappingListHolder
        val picks = list.getChildViewHolder(app.row({ list }, 1)!!) as GridSectionHolder
        synchronized(app.server) {
            section(0).getAsJsonArray("items").remove(1)
            section(1).addProperty("title", "Fresh this week")
        }
        pullToRefresh(home.binding!!.refreshLayout)
        assertEquals(1, app.waitFor({ it == 1 }) { slider.adapter.photos.size })
        assertEquals(View.GONE, slider.binding.pagerIndicator.binding!!.indicatorList.visibility) // no dots for one photo
        assertEquals("Fresh this week", app.waitFor({ it == "Fresh this week" }) { picks.binding.tvSectionTitle.text.toString() })
        // And those at the bottom: the promotion's label, and the square photos three to a row.
        list.scrollToPosition(9)
        val photos = (list.getChildViewHolder(app.row({ list }, 9)!!) as CardSliderHolder).binding.list
        // Row 8's item view is itself the tile, so no holder is needed.
        val tile = app.row({ list }, 8) as OverlayTileView
        assertNotNull(app.waitFor({ it != null }) { tile.image.drawable })
        synchronized(app.server) {
            section(8).getAsJsonObject("link").addProperty("label", "Grinders")
            section(9).getAsJsonObject("design").addProperty("imageCount", "three")
        }
        pullToRefresh(home.binding!!.refreshLayout)
        assertEquals("Grinders", app.waitFor({ it == "Grinders" }) { tile.label.text.toString() })
        // A three-per-row design makes each photo cell a third of the screen width in pixels, by
        // integer division: a 1080-pixel-wide screen would give 360.
        assertEquals(AppUtils.screenSize.x / 3, app.waitFor({ it == AppUtils.screenSize.x / 3 }) { photos.findViewHolderForAdapterPosition(0)?.itemView?.layoutParams?.width })
    }

    @Test
    fun anOfferCounterWithNoEndDateShowsItsTitle() {
        // The settings hold only a title, so the counter has no end date to count down to.
        val counter = com.google.gson.JsonParser.parseString("""{"type": "SpecialOfferCounter", "settings": {"title": "Weekend offer"}}""")
        synchronized(app.server) { app.server.store.getAsJsonArray("home").add(counter) }
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        val adapter = home.binding!!.recyclerView.adapter as HomePageAdapter
        // Nine rows: the eight the first test lists and the counter appended last, at position 8.
        app.waitFor({ it == 9 }) { adapter.items.size }
        home.binding!!.recyclerView.scrollToPosition(8)
        // The return value is unused; the call serves to wait until row 8 is laid out.
        app.row({ home.binding?.recyclerView }, 8)
        val row = home.binding!!.recyclerView.findViewHolderForAdapterPosition(8) as CountdownHolder
        assertEquals("Weekend offer", row.binding.noteText.text.toString())
        // isShown also needs every ancestor visible, so a hidden counter container fails this.
        assertTrue(row.binding.noteText.isShown)
    }

    @Test
    fun aFixedBannerShowsItsImage() {
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        home.binding!!.recyclerView.scrollToPosition(6)
        // Row 6 is the FixedBanner section; its item view is the banner itself.
        val banner = app.row({ home.binding?.recyclerView }, 6) as BannerView
        val image = app.waitFor({ it != null }) { banner.imageView.drawable }
        assertNotNull(image)
        assertTrue(banner.imageView.isShown && banner.imageView.height > 0)
    }

    @Test
    fun aTapOnTheHomeVideoOpensItFullScreen() {
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        home.binding!!.recyclerView.scrollToPosition(7)
        // Row 7 is the Youtube section, drawn by a photo slider view.
        val video = app.row({ home.binding?.recyclerView }, 7) as PhotoSliderView
        // The device tells the player a network is up (it waits for one before loading its page), and
        // YouTube's page, loaded in the player's web view, tells the app the player is ready.
        val connectivity = shadowOf(app.activity!!.getSystemService(ConnectivityManager::class.java))
        // Each network callback registered with the connectivity shadow is told a network came up.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // The player's web view is nested somewhere in the row; the first one in depth-first order
        // is taken.
        val web = video.descendants().filterIsInstance<WebView>().first()
        // The bridge exists only once the player's page is set up, so it is waited for before it
        // is used.
        app.waitFor({ it != null }) { shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") }
        (shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).apply { sendYouTubeIFrameAPIReady(); sendReady() }
        val frame = video.getChildAt(video.childCount - 1) // the frame over the video
        // The frame gets its click listener only after the player reports ready, so the tap waits
        // for it.
        app.waitFor({ it == true }) { frame.hasOnClickListeners() }
        frame.performClick()
        // Reads the next activity the shadow activity recorded as started.
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(YoutubeFullScreenActivity::class.java.name, started.component?.className)
        assertEquals("k3RoastDemo", started.getStringExtra("videoId"))
    }

    @Test
    fun showAllOfTheBestSellersListsTheServersBestSellers() {
        app.openStore()
        val home = app.waitForFragment(HomePageFragment::class.java)!!
        // Row 3 is the OrderedProducts section in the first test's list.
        val section = app.row({ home.binding?.recyclerView }, 3)!! // "Best sellers"
        val showAll = (home.binding!!.recyclerView.getChildViewHolder(section) as ProductSectionHolder).binding.tvShowAll
        app.waitFor({ it == true }) { showAll.isShown }
        showAll.performClick()
        val list = app.waitForFragment(ProductsCategoryFragment::class.java)!!
        // The server's orders sold two Ethiopia beans, a Stoneware mug and a Hand grinder.
        val names = app.waitFor({ (it?.size ?: 0) > 0 }) { (list.binding?.recyclerView?.adapter as ProductGridAdapter?)?.products?.map { it.name } }!!
        assertEquals(listOf("Ethiopia beans 250g", "Stoneware mug", "Hand grinder"), names.take(3))
    }

    /**
     * Walks the view tree depth-first and lazily, each view before its children; a view that is
     * not a ViewGroup yields itself alone.
     */
    private fun View.descendants(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).descendants() } } ?: emptySequence())

    @Test
    fun anAdForTheHomePageShowsUnderTheAppBarEachTimeTheHomePageShows() {
        // The seed's ad is kept off the home page (closeIn); here the store shows it there too.
        synchronized(app.server) { app.server.store.getAsJsonArray("ads")[0].asJsonObject.add("closeIn", JsonArray()) }
        val shell = app.openStore()
        // A lambda rather than a value, so each check looks the ad up again in the shell's current
        // view tree.
        val ad = { shell.view?.findViewById<View>(R.id.like_button) }
        // Back on the home tab from another tab (the ads the app fetched at its start are in by
        // then), and once more: the page hides its ad when it goes and shows it when it comes back.
        repeat(2) {
            app.openTab(R.id.nav_categories, CategoriesFragment::class.java)
            app.openTab(R.id.nav_home_page, HomePageFragment::class.java)
            // isShown is null while the ad view is absent; waiting for true covers both an absent
            // and a hidden ad.
            assertEquals(true, app.waitFor({ it == true }) { ad()?.isShown })
        }
        assertEquals("Buy 2 mugs, get 20% off", ad()!!.findViewById<TextView>(R.id.tv_ad_title).text.toString())
    }
}
