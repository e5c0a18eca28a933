/*
 * Shows extra product information in a sheet, in one of two layouts chosen by the SECONDARY_LAYOUT
 * argument. The plain layout only renders the description into a WebView. The secondary layout
 * adds several parts: a collapsible description WebView with a read-more button, an installments
 * list that opens InstallmentsBottomSheetFragment, and a weight and size table. Tapping the table
 * asks the view model for size guides. The result comes back through onAction as
 * GetTableSizeSuccess, which opens SizeGuideSheetFragment. ShowLoader actions drive the
 * swipe-refresh spinner.
 */
package com.elmerio.features.store.productDetails.subControllers

import app.product.MediaAdapter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MoreDetailsSheetBinding
import decorations.SpacingItemDecoration
import viewutils.loadHtml as loadHtmlWithInfo
import viewutils.toPx
import app.core2.isRtlLocale
import app.core2.setOnSafeClickListener
import javax.inject.Inject
import app.storage.LanguageStorage
import app.productdetails.GetTableSizeSuccess
import app.base.ui.ParcelableBase as ResultWrapperState
import app.base.ui.ShowLoader as ShowLoaderAction
import app.productdetails.ui.PaymentWebViewClient
import app.productdetails.listeners.WebViewLayoutListener

@AndroidEntryPoint
class MoreProductDetailsSheetFragment :
    Hilt_MoreProductDetailsSheetFragment<MoreDetailsSheetBinding, ProductDetailsViewModel>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    internal val viewModel by viewModels<ProductDetailsViewModel>()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var currentLang: LanguageStorage

    @Inject
    lateinit var appSetting: AppSetting
    private val installmentsAdapter = MediaAdapter()

    /**
     * Defaults to the plain layout when there are no arguments or the flag is missing.
     */
    private val isSecondaryLayout by lazy { arguments?.getBoolean("SECONDARY_LAYOUT") ?: false }

    /**
     * The PRODUCT argument must be present. With no arguments, the !! throws on first access.
     */
    internal val productDetails by lazy { arguments?.getParcelable<ProductDetails>("PRODUCT")!! }


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onFirstViewCreated() {
        if (isSecondaryLayout) {
            binding?.swipeRefresh?.let {
                it.visibility = View.VISIBLE
                // A pull gesture clears the spinner at once. After that, only ShowLoader actions
                // in onAction turn it on.
                it.setOnRefreshListener {
                    it.isRefreshing = false
                }
            }
            binding?.tvShowMore?.text = languageWords.pages.products["read_more"]

            binding?.webViewProductDetails?.apply {
                // This static call applies to every WebView in the app process, not just this one.
                WebView.setWebContentsDebuggingEnabled(false)
                isScrollContainer = false
                settings.domStorageEnabled = true
                setBackgroundColor(Color.TRANSPARENT)
                webViewClient = PaymentWebViewClient(this, 2)

                // The listener gets the WebView, this fragment as owner, the sheet binding as
                // callback, and type 2. It is only attached when the binding exists.
                binding?.let { sheetBinding ->
                    addOnLayoutChangeListener(
                        WebViewLayoutListener(
                            webView = this,
                            owner = this@MoreProductDetailsSheetFragment,
                            callback = sheetBinding,
                            type = 2
                        )
                    )
                }
            }

            productDetails.let {
                it.description?.let { text ->
                    if (text.length > 14) {
                        binding?.webViewContainer?.visibility = View.VISIBLE
                        binding?.webViewProductDetails?.loadHtmlWithInfo(
                            text, isRtlLocale()
                        )
                        // Read-more is one-way. It switches the container to WRAP_CONTENT so the
                        // full page shows, then removes the fade shadow and the button itself.
                        binding?.tvShowMore?.setOnSafeClickListener {
                            binding?.webViewContainer?.let { container ->
                                container.layoutParams = container.layoutParams.apply {
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                            binding?.shadowView?.visibility = View.GONE
                            binding?.tvShowMore?.visibility = View.GONE
                        }
                    } else
                        binding?.webViewContainer?.visibility = View.GONE
                }
                // An empty or null installment list leaves the list view in its layout's default
                // visibility.
                it.servicesBlocks?.installments?.let {
                    if (it.isNotEmpty()) {
                        // The bundle key must match the one InstallmentsBottomSheetFragment reads,
                        // or that sheet loads an empty page.
                        installmentsAdapter.onInstallmentClick = { installment ->
                            InstallmentsBottomSheetFragment().apply {
                                arguments = bundleOf("INSTALLMENT_DATA_KEY" to installment)
                            }.show(childFragmentManager, "InstallmentsBottomSheetFragment")
                        }
                        installmentsAdapter.submitList(productDetails.servicesBlocks?.installments)
                        // Each row gets 8f.toPx spacing above and below and no side margins.
                        binding?.rvSlogs?.apply {
                            val spacing = 8f.toPx
                            addItemDecoration(
                                SpacingItemDecoration(
                                    marginStart = 0,
                                    marginEnd = 0,
                                    marginBottom = spacing,
                                    marginTop = spacing
                                )
                            )
                            adapter = installmentsAdapter
                            visibility = View.VISIBLE
                        }
                    }
                }

                binding?.viewWeightAndSizeTable?.apply {
                    // The table appears if the product has any one of these: a weight label, a
                    // size guide flag set to true, or a non-empty SKU. Otherwise it keeps its
                    // layout's default visibility.
                    if (it.weightLabel != null || it.hasSizeGuide == true || !it.sku.isNullOrEmpty()) {
                        visibility = View.VISIBLE

                        // The click only starts the request. The sheet opens later, when the view
                        // model emits GetTableSizeSuccess.
                        onTableSizeClicked = {
                            viewModel.productSizeGuide(productDetails.id)
                        }

                        setData(it)
                    }
                }
            }
        } else {
            // The plain layout takes its text direction from the stored current language instead
            // of the device locale, and has no length threshold.
            productDetails.description?.let {
                binding?.webView?.loadHtmlWithInfo(it, currentLang.getCurrentLanguage().rtl)
            }
        }
    }

    /**
     * Handles actions emitted by ProductDetailsViewModel. Other action types are ignored.
     */
    override fun onAction(action: ResultWrapperState) {
        when (action) {
            is ShowLoaderAction -> {
                binding?.swipeRefresh?.isRefreshing = action.showLoader
            }

            is GetTableSizeSuccess -> {
                // Set size guides in product info
                productDetails.sizeGuidesList = action.sizeGuidesList

                SizeGuideSheetFragment().apply {
                    arguments = bundleOf("size_guide_list" to action.sizeGuidesList)
                }.show(
                    childFragmentManager, "SizeGuideSheetFragment"
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MoreDetailsSheetBinding {
        return MoreDetailsSheetBinding.inflate(inflater, parent, false)
    }
}
