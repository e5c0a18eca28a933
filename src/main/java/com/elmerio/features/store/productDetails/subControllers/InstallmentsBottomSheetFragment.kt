/*
 * Shows one installment offer's details page in a WebView inside a bottom sheet. The offer arrives
 * as a Parcelable under INSTALLMENT_DATA_KEY, which is set by MoreProductDetailsSheetFragment when
 * an installment row is tapped. On first view, the sheet calls the base collapseOnShow, sizes the
 * WebView and loads the offer's details string.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import app.databinding.WebViewBinding3 as SheetFragmentInstallmentsBinding
import uiutils.createLayoutParams
import viewutils.toPx
import app.core2.LayoutSize
import app.core2.getScreenSize
import app.productdetails.ui.PaymentWebViewClient

class InstallmentsBottomSheetFragment :
    BaseBottomSheetFragment<SheetFragmentInstallmentsBinding, EmptyViewModel>() {
    private val viewModel by viewModels<EmptyViewModel>()
    /**
     * Null when the fragment was created without the key. In that case the WebView loads an empty
     * string.
     */
    private val installmentData by lazy { arguments?.getParcelable<ProductDetails.ServicesBlocks.Installment>("INSTALLMENT_DATA_KEY") }


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onFirstViewCreated() {
        collapseOnShow()

        binding?.webView?.let {
            // The height is the second value of getScreenSize() minus 100f.toPx. For example, 2000
            // minus 300 gives 1700 when toPx yields 300.
            it.layoutParams = createLayoutParams(
                LayoutSize.FILL,
                height = getScreenSize().second - 100f.toPx
            )


            it.webViewClient = PaymentWebViewClient(it, 0)
            // A missing offer or missing details falls back to an empty string instead of skipping
            // the load.
            it.loadWithHeaders(installmentData?.details ?: "")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SheetFragmentInstallmentsBinding {
        return SheetFragmentInstallmentsBinding.inflate(inflater, parent, false)
    }
}
