package com.elmerio.features.store.productDetails

import app.core2.DebouncedClickListener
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
}
