/*
 * Renders one size guide's HTML description in a web view. The guide comes from the "size_guide"
 * argument, and the text direction comes from the injected language storage.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewContainerBinding as FragmentWebViewContainerBinding
import javax.inject.Inject
import app.storage.LanguageStorage
import viewutils.loadHtml
import app.productdetails.ui.PaymentWebViewClient

@AndroidEntryPoint
class SizeGuideDetailsFragment :
    Hilt_SizeGuideDetailsFragment<FragmentWebViewContainerBinding, EmptyViewModel>() {

    private val sheetViewModel by viewModels<EmptyViewModel>()

    override fun getViewModel(): EmptyViewModel = sheetViewModel
    /**
     * The fragment must be created with a "size_guide" parcelable; otherwise the first access
     * throws.
     */
    private val sizeGuide by lazy {
        requireArguments().getParcelable<ProductDetails.SizeGuides>("size_guide")!!
    }

    /**
     * Field-injected by Hilt when the fragment attaches, so it is set before onViewCreated reads
     * it.
     */
    @Inject
    lateinit var currentLang: LanguageStorage

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.webView?.let { webView ->
            webView.webViewClient = PaymentWebViewClient(webView, 1)
            // A null description loads an empty string, which is passed along with the current
            // language's rtl flag.
            webView.loadHtml(sizeGuide.description ?: "", currentLang.getCurrentLanguage().rtl)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWebViewContainerBinding.inflate(inflater, container, false)
}
