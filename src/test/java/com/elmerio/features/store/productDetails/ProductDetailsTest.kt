package com.elmerio.features.store.productDetails

import app.core2.DebouncedClickListener
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.forms.ImageUploadAdapter
import app.home.sections.SectionAdapterHolder
import app.productdetails.listeners.ProductHeaderViewHolder
import app.productdetails.listeners.ProductDetailsViewHolder as DescriptionHolder
import app.productoptions.PriceViewHolder
import app.productoptions.ProductImageOptionView
import app.productoptions.SelectableOptionView
import app.ui.viewholders.CallbackViewHolder
import com.elmerio.features.mainActivity.cartLine
import com.elmerio.features.mainActivity.openCategoryProducts
import com.elmerio.features.store.productOptions.views.OptionsView
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.HeaderTextBinding
import app.databinding.InstallmentItemBinding
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.tap
import com.elmerio.features.mainActivity.waitForFragment
import app.core2.AppTheme
import app.core2.getScreenSize
import app.product.details.DigitalCardsInfoHolder
import app.stub.lng
import app.stub.str
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.SendCommentCell
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import app.databinding.ImageSliderBinding
import app.home.sections.ProductGroupHolder
import app.home.sections.QuickCheckoutHolder
import app.product.details.ProductDetailsViewHolder2
import app.product.details.ProductOptionsHolder
import com.elmerio.features.mainActivity.logIn
import com.elmerio.features.mainActivity.seedWord
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product opened from its category's list. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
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
    fun aProductCellOpensTheProductWithTheServersDetails() {
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug first
        // The page shows the cell's product (no description) until the server's details replace it.
        val product = app.waitFor({ it?.name != null && it.description != null }) { details.adapter.product }!!
        assertEquals(201L, product.id)
        assertEquals("Stoneware mug", product.name)
        assertEquals("Hand-glazed, 300 ml.", product.description)
        // A product without calories shows no calories badge under its photo.
        val row = app.waitFor({ it != null }) { details.binding?.list?.findViewHolderForAdapterPosition(0) as? ProductDetailsViewHolder2 }!!
        assertEquals(false, row.binding.autoSizeText.isShown)
    }

    /** The first view of [type] in [view]'s tree. */
    private fun <T : View> find(view: View?, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun theSizeGuideLinkOpensTheServersSizeGuides() {
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug, a capacity guide
        app.waitFor({ it == true }) { details.productDetails.hasSizeGuide }
        val link = app.waitFor({ it?.visibility == View.VISIBLE }) {
            val table = find(details.binding?.list?.findViewHolderForAdapterPosition(1)?.itemView, WeightAndSizeTableView::class.java)
            table?.let { DataBindingUtil.getBinding<HeaderTextBinding>(it.getChildAt(0))?.footerText }
        }!!
        DebouncedClickListener.lastClickTime = 0L
        link.performClick()
        val sheet = app.waitFor({ it?.view != null }) { app.find(SizeGuideSheetFragment::class.java) }!!
        val tabs = sheet.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals("Capacity", app.waitFor({ it != null }) { tabs.getTabAt(0)?.text?.toString() })
    }

    @Test
    fun aCommentSentFromTheCommentCellReachesTheServer() {
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug (201) first
        val cell = app.waitFor({ it?.isShown == true }) {
            details.binding?.list?.scrollToPosition(4)
            details.binding?.list?.findViewHolderForAdapterPosition(4)?.itemView as? SendCommentCell
        }!!
        cell.binding.inputEdit.setText("Holds the heat well.")
        DebouncedClickListener.lastClickTime = 0L
        cell.binding.icons.performClick()
        val sent = app.waitFor({ it != null }) {
            synchronized(app.server) { app.server.comments.firstOrNull { c -> c.str("content") == "Holds the heat well." } }
        }!!
        assertEquals(201L, sent.lng("product"))
        assertEquals("", cell.binding.inputEdit.text.toString())
    }

    @Test
    fun theDetailsTitleOpensTheMoreDetailsSheetAndItsInstallment() {
        synchronized(app.server) {
            // The store's digital cards design shows a "product details" title in the product's section.
            app.server.store.getAsJsonObject("appData").getAsJsonObject("componentsStyle")
                .getAsJsonObject("product_details").addProperty("type", "digital_cards")
        }
        app.openStore()
        val details = app.openCategoryProduct(2) // Tools: Pour-over dripper (301) first, payable in 4
        // The sheet opens with the product the page holds at the tap: the reloaded one, with its installments.
        app.waitFor({ it != null }) { details.productDetails.description }
        val title = app.waitFor({ it?.isShown == true }) {
            (details.binding?.list?.findViewHolderForAdapterPosition(0) as? DigitalCardsInfoHolder)?.binding?.titleView
        }!!
        DebouncedClickListener.lastClickTime = 0L
        title.performClick()
        val sheet = app.waitFor({ it?.binding?.rvSlogs?.adapter?.itemCount == 1 }) { app.find(MoreProductDetailsSheetFragment::class.java) }!!
        app.row({ sheet.binding?.rvSlogs }, 0)!!.performClick()
        val installment = app.waitFor({ it?.binding != null }) { app.find(InstallmentsBottomSheetFragment::class.java) }!!
        assertTrue(java.net.URL(shadowOf(installment.binding!!.webView).lastLoadedUrl).readText().contains("4 payments without fees"))
    }

    /**
     * Opens the Ethiopia beans (101, the first of Coffee) in the store's product page [design] ("new"; else the default), as a logged-in [customer] or a guest,
     * once the server's details have replaced the cell's product (the page's rows and sheets take the reloaded one).
     */
    private fun openBeans(design: String? = null, customer: Boolean = false): ProductDetailsFragment {
        if (design != null) synchronized(app.server) {
            app.server.store.getAsJsonObject("appData").getAsJsonObject("componentsStyle")
                .getAsJsonObject("product_details").addProperty("type", design)
        }
        app.openStore()
        if (customer) app.logIn()
        return app.openCategoryProduct(0).also { details -> app.waitFor({ it != null }) { details.productDetails.description } }
    }

    /** The view [of] the page's row at [position] gives, once shown. */
    private fun ProductDetailsFragment.shown(position: Int, of: (RecyclerView.ViewHolder?) -> View?): View = app.waitFor({ it?.isShown == true }) {
        of(binding?.list?.also { it.scrollToPosition(position) }?.findViewHolderForAdapterPosition(position))
    }!!.also { DebouncedClickListener.lastClickTime = 0L }

    /** Taps the heart ([of] the page's first row) of the customer's page: the product goes into the server's favourites, a second tap takes it out. */
    private fun heartToggles(details: ProductDetailsFragment, of: (RecyclerView.ViewHolder?) -> View?) {
        val saved = { synchronized(app.server) { app.server.users[1L]!!.getAsJsonArray("wishlist").map { it.asLong } } }
        // The finger scrolls the heart to the page's top, clear of the shell's support button over the page's bottom.
        val heart = details.shown(0, of)
        // The page shows one heart: the photo's corner holds none (its like button there is bound to nothing).
        assertEquals(false, details.binding!!.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_like).isShown)
        (details.binding!!.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, -heart.top)
        app.tap(heart)
        assertEquals(true, app.waitFor({ it == true }) { 101L in saved() })
        app.tap(heart)
        assertEquals(false, app.waitFor({ it == false }) { 101L in saved() })
    }

    @Test
    fun theHeartOnTheProductsPhotoAddsItToTheFavouritesAndTakesItOut() {
        heartToggles(openBeans(customer = true)) { (it as? ProductDetailsViewHolder2)?.binding?.likeButton }
    }

    @Test
    fun inTheNewDesignAProductsCaloriesShowInABadgeUnderItsPhoto() {
        val details = openBeans("new") // 5 calories
        val badge = details.shown(0) { (it as? ProductOptionsHolder)?.binding?.autoTitleText } as TextView
        assertEquals("5\n${app.seedWord("pages.products.calories")}", badge.text.toString())
        // A round badge of its own size, not a box stretched by its padding.
        assertTrue("${badge.width}x${badge.height}", badge.width == badge.height && badge.width < details.requireView().width / 3)
    }

    @Test
    fun inTheNewDesignTheHeartAddsTheProductToTheFavouritesAndTakesItOut() {
        heartToggles(openBeans("new", customer = true)) { (it as? ProductOptionsHolder)?.binding?.likeButton }
    }

    /** The more-details sheet, once it shows the product's description. */
    private fun moreDetailsSheet() = app.waitFor({ it?.binding != null }) { app.find(MoreProductDetailsSheetFragment::class.java) }!!.also {
        val page = app.waitFor({ data -> data?.contains("Light roast, floral.") == true }) { it.binding?.webView?.let { web -> shadowOf(web).lastLoadDataWithBaseURL?.data } }
        assertTrue(page, page!!.contains("Light roast, floral."))
    }

    @Test
    fun readMoreUnderTheDescriptionOpensTheMoreDetailsSheet() {
        openBeans().shown(1) { (it as? ProductHeaderViewHolder)?.binding?.tvWeight }.performClick()
        moreDetailsSheet()
    }

    @Test
    fun inTheNewDesignShowMoreUnderTheDescriptionOpensTheMoreDetailsSheet() {
        openBeans("new").shown(1) { (it as? DescriptionHolder)?.binding?.compareAtPriceView }.performClick()
        moreDetailsSheet()
    }

    /** The beans' installment row drawn in the description section's [list], with its title; a tap opens its installments sheet. */
    private fun installmentOpensItsSheet(list: RecyclerView) {
        val row = app.waitFor({ it?.isShown == true }) { list.findViewHolderForAdapterPosition(0)?.itemView }!!
        val title = DataBindingUtil.getBinding<InstallmentItemBinding>(row)!!.text
        assertTrue(row.height > 0 && title.isShown && title.width > 0)
        assertEquals("Pay in 4", title.text.toString())
        app.tap(row)
        val sheet = app.waitFor({ it?.binding != null }) { app.find(InstallmentsBottomSheetFragment::class.java) }!!
        assertTrue(java.net.URL(shadowOf(sheet.binding!!.webView).lastLoadedUrl).readText().contains("4 payments without fees"))
    }

    @Test
    fun anInstallmentUnderTheDescriptionOpensItsSheet() {
        installmentOpensItsSheet(openBeans().shown(1) { (it as? ProductHeaderViewHolder)?.binding?.itemReviews } as RecyclerView)
    }

    @Test
    fun inTheNewDesignAnInstallmentUnderTheDescriptionOpensItsSheet() {
        installmentOpensItsSheet(openBeans("new").shown(1) { (it as? DescriptionHolder)?.binding?.reviewList } as RecyclerView)
    }

    @Test
    fun theDigitalCardsSheetShowsTheProductsNamePriceAndQuantity() {
        synchronized(app.server) {
            app.server.store.getAsJsonObject("appData").getAsJsonObject("componentsStyle")
                .getAsJsonObject("product_details").addProperty("type", "digital_cards")
        }
        app.openStore()
        val details = app.openCategoryProduct(2, 2) // Tools: Gooseneck kettle (303), 180.00 SAR, no options and no offers
        assertEquals(app.find(ProductDetailsDigitalCardsSheetFragment::class.java), details.parentFragment)
        // The cell's product shows its name at once; the quantity shows with the server's details.
        val info = app.waitFor({ it?.binding?.stockView?.text?.isNotEmpty() == true && it.binding.quantityView.visibility == View.VISIBLE }) {
            details.binding?.list?.findViewHolderForAdapterPosition(0) as? DigitalCardsInfoHolder
        }!!.binding
        assertEquals("Gooseneck kettle", info.stockView.text.toString())
        assertEquals("180.00 SAR", info.oldPriceView.text.toString())
        // The sheet draws the product's info above its bar, within the screen, and a touch on + adds one.
        assertTrue(app.waitFor({ it == true }) { info.stockView.isShown && info.stockView.height > 0 && info.stockView.getGlobalVisibleRect(android.graphics.Rect()) } == true)
        assertEquals(1, info.quantityView.quantity)
        app.tap(info.quantityView.binding.incrementButton)
        assertEquals(2, app.waitFor({ it == 2 }) { info.quantityView.quantity })
    }

    /** The texts shown in [view]'s tree. */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the product page's offers row, once it shows. */
    private fun offersShown(details: ProductDetailsFragment): List<String> = texts(
        (details.binding?.list?.also { it.scrollToPosition(6) }?.findViewHolderForAdapterPosition(6) as? SectionAdapterHolder)?.itemView
    )

    /** The store shows a product's options on its page instead of in their own sheet. */
    private fun showOptionsOnThePage() = synchronized(app.server) {
        app.server.store.getAsJsonObject("appData").getAsJsonObject("componentsStyle")
            .getAsJsonObject("product_details").addProperty("show_in_separate_window", false)
    }

    /** The options shown on the product page, once they hold the option [id]. */
    private fun pageOptions(details: ProductDetailsFragment, id: Long): OptionsView = app.waitFor({ view -> view?.items?.any { it.id == id } == true }) {
        (details.binding?.list?.also { it.scrollToPosition(1) }?.findViewHolderForAdapterPosition(1) as? ProductHeaderViewHolder)?.binding?.itemOptions
    }!!

    /** The options' row at [position] (the product's row first, then one per option), once laid out. */
    private fun OptionsView.row(position: Int): RecyclerView.ViewHolder =
        app.waitFor({ it != null }) { (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) }!!

    /** The options' row of the option [id]. */
    private fun OptionsView.optionRow(id: Long): RecyclerView.ViewHolder = row(items.indexOfFirst { it.id == id } + 1)

    @Test
    fun aProductWithOffersShowsThemInItsOffersRow() {
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug, on the mugs' buy-two offer
        // The offers are asked for when the reloaded product's first row is bound: the list scrolls down to them after the reload.
        app.waitFor({ it != null }) { details.productDetails.description }
        val shown = app.waitFor({ it?.contains("Add 1 more to save 20%") == true && it.contains("Mugs: buy 2, save 20%") }) { offersShown(details) }!!
        assertEquals(true, shown.contains("Mugs: buy 2, save 20%"))
    }

    @Test
    fun aColourAndQuantityPickedOnTheProductPageGoToTheCartAndTheOffersFollowThem() {
        showOptionsOnThePage()
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug, colour Sand or Night, on the buy-two offer
        app.waitFor({ it?.contains("Add 1 more to save 20%") == true }) { offersShown(details) }
        // The options' product row: one more mug
        val options = pageOptions(details, 2001)
        (options.row(0) as PriceViewHolder).binding.quantityView.binding.incrementButton.performClick()
        app.waitFor({ it == 2 }) { details.productDetails.selectedProductQuantity }
        // The colour row: Night
        val colours = (options.optionRow(2001).itemView as SelectableOptionView).getChildAt(1) as RecyclerView
        app.row({ colours }, 1)!!.performClick()
        // The offers are asked again for the two mugs.
        assertEquals(true, app.waitFor({ it?.contains("You save 20% on Mugs") == true }) { offersShown(details) }?.contains("You save 20% on Mugs"))
        DebouncedClickListener.lastClickTime = 0L
        details.binding!!.actionButton.performClick()
        val line = app.waitFor({ it != null }) { app.cartLine(201) }!!
        assertEquals(2, line.quantity)
        assertEquals("12", line.options.get("2001").asString)
    }

    @Test
    fun aColourOptionWithNoColoursLeftStillShowsItsNameOnThePage() {
        synchronized(app.server) { app.server.products[201L]!!.getAsJsonArray("options")[0].asJsonObject.add("values", com.google.gson.JsonArray()) }
        showOptionsOnThePage()
        app.openStore()
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug, its colours all gone
        val colour = pageOptions(details, 2001).optionRow(2001).itemView as SelectableOptionView
        assertTrue(colour.title.text.startsWith("Colour"))
    }

    @Test
    fun anImagePickedForAnOptionOnTheProductPageIsUploadedShownAndRemoved() {
        showOptionsOnThePage()
        app.openStore()
        val list = app.openCategoryProducts(0)
        app.row({ list.binding?.recyclerView?.also { it.scrollToPosition(4) } }, 4)!!.performClick() // Cupping kit, a label image option
        val details = app.waitForFragment(ProductDetailsFragment::class.java)!!
        val options = pageOptions(details, 1054)
        // The label image row's images (the row is redrawn when its option changes)
        fun images() = (options.optionRow(1054).itemView as ProductImageOptionView).getChildAt(1) as RecyclerView
        val picture = Uri.parse("content://pictures/label.png")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(details.requireContext().contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        app.row({ images() }, 0)!!.performClick() // the add-image cell
        val activity = app.activity!!
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        val shown = app.waitFor({ it?.contains("/uploads/") == true }) { (images().adapter as ImageUploadAdapter).images.firstOrNull()?.url }
        assertEquals(true, shown?.contains("/uploads/"))
        // The shown image's remove icon
        DebouncedClickListener.lastClickTime = 0L
        (images().findViewHolderForAdapterPosition(0) as CallbackViewHolder).binding.iconView.performClick()
        assertEquals(null, app.waitFor({ it == null }) { (images().adapter as ImageUploadAdapter).images.firstOrNull()?.url })
    }

    /** Opens the details of the Barista set (501), the last of the Mugs list: a group of eleven products with a 3D image, once reloaded (its rows redrawn). */
    private fun openBaristaSet(): ProductDetailsFragment {
        app.openStore()
        val list = app.openCategoryProducts(1)
        app.row({ list.binding?.recyclerView?.also { it.scrollToPosition(3) } }, 3)!!.performClick()
        return app.waitForFragment(ProductDetailsFragment::class.java)!!.also { details -> app.waitFor({ it != null }) { details.productDetails.description } }
    }

    /** The gallery page at [position] of [slider], once laid out. */
    private fun photo(slider: androidx.recyclerview.widget.RecyclerView, position: Int): View =
        app.row({ slider.also { it.scrollToPosition(position) } }, position)!!

    /** The photo the zoom gallery's page at [position] shows (an image view), once loaded. */
    private fun galleryPhoto(pages: RecyclerView, position: Int): Any? =
        app.waitFor({ (it as? ImageView)?.drawable != null }) { pages.findViewHolderForAdapterPosition(position)?.itemView }

    /** The activity the last tap asked to start, as a device would resolve it (the manifest must declare it). */
    private fun startedActivity(): Intent? = shadowOf(app.activity).peekNextStartedActivity()

    @Test
    fun aPhotoTapOpensTheZoomGalleryAtThatPhotoAndItsCloseFinishesIt() {
        app.openStore()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug, two photos
        // The product's reload redraws the page's first row: its photos are taken from the redrawn one.
        app.waitFor({ it != null }) { details.productDetails.description }
        val slider = app.waitFor({ (it?.adapter?.itemCount ?: 0) > 0 }) {
            (details.binding?.list?.findViewHolderForAdapterPosition(0) as? ProductDetailsViewHolder2)?.binding?.list
        }!!
        app.tap(photo(slider, 1))
        val intent = app.waitFor({ it != null }) { startedActivity() }!!
        assertEquals(ImageSliderZoomActivity::class.java.name, intent.component?.className)
        val gallery = Robolectric.buildActivity(ImageSliderZoomActivity::class.java, intent).setup().get()
        val pages = (gallery.binding as ImageSliderBinding).recycler
        assertEquals(listOf("p201-1.png", "p201-2.png"), intent.getStringArrayListExtra("images")!!.map { it.substringAfterLast('/') })
        assertEquals(1, app.waitFor({ it == 1 }) { (pages.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() })
        assertTrue(galleryPhoto(pages, 1) is ImageView)
        app.tap((gallery.binding as ImageSliderBinding).icons)
        assertTrue(app.waitFor({ it == true }) { gallery.isFinishing } == true)
    }

    @Test
    fun inTheNewDesignAPhotoTapOpensTheZoomGalleryAtThatPhoto() {
        synchronized(app.server) {
            app.server.store.getAsJsonObject("appData").getAsJsonObject("componentsStyle")
                .getAsJsonObject("product_details").addProperty("type", "new")
        }
        app.openStore()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug, two photos
        app.waitFor({ it != null }) { details.productDetails.description }
        val slider = app.waitFor({ (it?.adapter?.itemCount ?: 0) > 0 }) {
            (details.binding?.list?.findViewHolderForAdapterPosition(0) as? ProductOptionsHolder)?.binding?.relatedList
        }!!
        // The mug has no calories: no badge under its photo.
        assertEquals(false, (details.binding!!.list.findViewHolderForAdapterPosition(0) as ProductOptionsHolder).binding.autoTitleText.isShown)
        // The seed's "large" gallery is as tall as the screen is wide: its square photo leaves no band above or below.
        val width = getScreenSize().second
        assertEquals(width, app.waitFor({ it == width }) { slider.height })
        app.tap(photo(slider, 1))
        val intent = app.waitFor({ it != null }) { startedActivity() }!!
        assertEquals(ImageSliderZoomActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra("position", -1))
        assertEquals(2, intent.getStringArrayListExtra("images")!!.size)
        val gallery = Robolectric.buildActivity(ImageSliderZoomActivity::class.java, intent).setup().get()
        assertTrue(galleryPhoto((gallery.binding as ImageSliderBinding).recycler, 1) is ImageView)
    }

    @Test
    fun aGroupsShowAllOpensTheGroupSheetWithItsProducts() {
        val details = openBaristaSet()
        val showAll = app.waitFor({ it?.isShown == true }) {
            details.binding?.list?.scrollToPosition(2)
            (details.binding?.list?.findViewHolderForAdapterPosition(2) as? ProductGroupHolder)?.showAllButton
        }!!
        DebouncedClickListener.lastClickTime = 0L
        showAll.performClick()
        val sheet = app.waitFor({ it?.binding?.recyclerView?.adapter?.itemCount == 11 }) { app.find(ProductGroupSheetFragment::class.java) }
        assertEquals(11, sheet?.binding?.recyclerView?.adapter?.itemCount)
    }

    @Test
    fun aThreeDImagesButtonOpensTheThreeDSheetWithItsModel() {
        val details = openBaristaSet()
        val slider = app.waitFor({ (it?.adapter?.itemCount ?: 0) > 0 }) {
            (details.binding?.list?.findViewHolderForAdapterPosition(0) as? ProductDetailsViewHolder2)?.binding?.list
        }!!
        val button = photo(slider, 2).findViewById<View>(R.id.iv_3d)
        assertEquals(View.VISIBLE, button.visibility)
        // The button has no glyph: it shows its word.
        assertTrue(app.waitFor({ it == true }) { button.width > 0 && button.height > 0 && (button as TextView).text.isNotEmpty() } == true)
        app.tap(button)
        val sheet = app.waitFor({ it?.view != null }) { app.find(Image3dBottomSheetFragment::class.java) }!!
        val page = shadowOf(sheet.binding!!.webView as WebView).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("src=\"${app.server.baseUrl}models/barista-set.glb\""))
        // Its close (a word) closes it.
        app.tap(sheet.binding!!.icons)
        assertTrue(app.waitFor({ it == null }) { app.find(Image3dBottomSheetFragment::class.java) } == null)
    }

    /** Opens the Stoneware mug, adds it to the cart with the colour Night chosen in the options sheet and returns its quick-order button. */
    private fun quickOrderButton(): View {
        val details = app.openCategoryProduct(1) // Mugs: Stoneware mug, colour Sand or Night
        app.waitFor({ it != null }) { details.productDetails.options }
        details.binding!!.actionButton.performClick()
        val sheet = app.waitFor({ it?.binding != null }) { app.find(ProductOptionSheetFragment::class.java) }!!
        // The colour row's swatches, Sand then Night: a tap on Night
        fun swatches(view: View): RecyclerView? = if (view is RecyclerView && view.parent is SelectableOptionView) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { swatches(group.getChildAt(it)) } }
        // The options list scrolls (it takes the height the totals leave): the colour row is its second.
        val colours = swatches(app.row({ (sheet.binding!!.optionsView.getChildAt(0) as RecyclerView).also { it.scrollToPosition(1) } }, 1)!!)!!
        app.row({ colours }, 1)!!.performClick()
        DebouncedClickListener.lastClickTime = 0L
        sheet.binding!!.totalsView.findViewById<View>(R.id.btn_add_cart).performClick()
        val button = app.waitFor({ it?.isShown == true }) {
            details.binding?.list?.scrollToPosition(5)
            (details.binding?.list?.findViewHolderForAdapterPosition(5) as? QuickCheckoutHolder)?.binding?.titleText
        }!!
        DebouncedClickListener.lastClickTime = 0L
        return button
    }

    @Test
    fun aGuestsQuickOrderFromTheSheetReachesTheServer() {
        app.openStore()
        quickOrderButton().performClick()
        val sheet = app.waitFor({ it?.view != null }) { app.find(QuickOrderSheetFragment::class.java) }!!
        val form = sheet.binding!!
        // The store's quick checkout words: its title over its subtitle.
        assertEquals("Quick buy", form.titleTextView.text.toString())
        assertEquals("Order in one step", form.subtitleTextView.text.toString())
        form.termsCheckBox.isChecked = true
        form.phoneInput.phoneNum = "501234567"
        form.nameInput.setText("Omar")
        DebouncedClickListener.lastClickTime = 0L
        form.submitButton.performClick()
        val order = app.waitFor({ it != null }) { synchronized(app.server) { app.server.userInfos.lastOrNull() } }!!
        assertEquals("Omar", order.get("full_name").asString)
        assertEquals(listOf(201L), order.getAsJsonArray("product_ids").map { it.asLong })
    }

    @Test
    fun aCustomersQuickOrderTapSendsTheirDetails() {
        app.openStore()
        app.logIn()
        quickOrderButton().performClick()
        val order = app.waitFor({ it != null }) { synchronized(app.server) { app.server.userInfos.lastOrNull() } }!!
        assertEquals("sara@example.com", order.get("email").asString)
        assertEquals(listOf(201L), order.getAsJsonArray("product_ids").map { it.asLong })
    }

    @Test
    fun aProductsTagListsTheProductsWithThatTag() {
        app.openStore()
        val details = app.openCategoryProduct(0) // Coffee: Ethiopia beans, tagged light and beans
        val tags = app.waitFor({ (it?.adapter?.itemCount ?: 0) > 0 }) {
            details.binding?.list?.scrollToPosition(1)
            (details.binding?.list?.findViewHolderForAdapterPosition(1) as? ProductHeaderViewHolder)?.binding?.relatedProduct
        }!!
        val name = { row: View? -> row?.let { DataBindingUtil.getBinding<app.databinding.SimpleTextBinding>(it) }?.cardTitle?.text?.toString() }
        assertEquals(listOf("light", "beans"), app.waitFor({ it?.size == 2 }) { (0 until 2).mapNotNull { name(tags.findViewHolderForAdapterPosition(it)?.itemView) } })
        app.row({ tags }, 1)!!.performClick()
        val list = app.waitFor({ it?.isResumed == true && it.tagId != null }) { app.find(ProductsCategoryFragment::class.java) }!!
        val tagged = synchronized(app.server) { app.server.products.values.filter { p -> p.getAsJsonArray("tags")?.any { it.asString == "beans" } == true }.map { it.get("name").asString } }
        assertEquals(listOf("Ethiopia beans 250g", "Colombia beans 250g"), tagged)
        val shown = app.waitFor({ it == tagged }) {
            tagged.indices.mapNotNull { list.binding?.recyclerView?.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_main_title)?.text?.toString() }
        }
        assertEquals(tagged, shown)
    }
}
