package com.elmerio.features.store.productDetails

import app.core2.DebouncedClickListener
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forms.ImageUploadAdapter
import app.home.sections.SectionAdapterHolder
import app.productdetails.listeners.ProductHeaderViewHolder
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
import com.elmerio.aloyayri.R
import com.elmerio.features.mainActivity.AppRun
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.mainActivity.openCategoryProduct
import com.elmerio.features.mainActivity.openStore
import com.elmerio.features.mainActivity.row
import com.elmerio.features.mainActivity.waitForFragment
import app.core2.AppTheme
import app.product.details.DigitalCardsInfoHolder
import app.stub.lng
import app.stub.str
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.views.SendCommentCell
import org.robolectric.Shadows.shadowOf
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
        val product = app.waitFor({ it?.name != null }) { details.adapter.product }!!
        assertEquals(201L, product.id)
        assertEquals("Stoneware mug", product.name)
        assertEquals("Hand-glazed, 300 ml.", product.description)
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
        val title = app.waitFor({ it?.isShown == true }) {
            (details.binding?.list?.findViewHolderForAdapterPosition(0) as? DigitalCardsInfoHolder)?.binding?.titleView
        }!!
        DebouncedClickListener.lastClickTime = 0L
        title.performClick()
        val sheet = app.waitFor({ it?.binding?.rvSlogs?.adapter?.itemCount == 1 }) { app.find(MoreProductDetailsSheetFragment::class.java) }!!
        app.row({ sheet.binding?.rvSlogs }, 0)!!.performClick()
        val installment = app.waitFor({ it?.binding != null }) { app.find(InstallmentsBottomSheetFragment::class.java) }!!
        assertEquals("4 payments without fees", shadowOf(installment.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun theDigitalCardsSheetShowsTheProductsNamePriceAndQuantity() {
        synchronized(app.server) {
            app.server.store.getAsJsonObject("appData").getAsJsonObject("componentsStyle")
                .getAsJsonObject("product_details").addProperty("type", "digital_cards")
        }
        app.openStore()
        val details = app.openCategoryProduct(2) // Tools: Pour-over dripper (301) first, 90.00 SAR
        assertEquals(app.find(ProductDetailsDigitalCardsSheetFragment::class.java), details.parentFragment)
        val info = app.waitFor({ it?.binding?.stockView?.text?.isNotEmpty() == true }) {
            details.binding?.list?.findViewHolderForAdapterPosition(0) as? DigitalCardsInfoHolder
        }!!.binding
        assertEquals("Pour-over dripper", info.stockView.text.toString())
        assertEquals("90.00 SAR", info.oldPriceView.text.toString())
        assertEquals(View.VISIBLE, info.quantityView.visibility)
        assertEquals(1, info.quantityView.quantity)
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
        val shown = app.waitFor({ it?.contains("Add 1 more to save 20%") == true }) { offersShown(details) }!!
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
}
