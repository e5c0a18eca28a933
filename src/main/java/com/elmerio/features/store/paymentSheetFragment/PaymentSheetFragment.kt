package com.elmerio.features.store.paymentSheetFragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.aloyayri.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords

import d.e_2

import dagger.hilt.android.AndroidEntryPoint

import databinding.SheetFragmentPaymentBinding

import extensions.hide

import app.ui3.JsEventBridge

@AndroidEntryPoint
class PaymentSheetFragment : Hilt_PaymentSheetFragment<SheetFragmentPaymentBinding, EmptyViewModel>() {

    var onUrlChanged: ((url: String?) -> Unit?)? = null
    var onPaymentSuccess: (() -> Unit?)? = null
    var onDestroyCallback: (() -> Unit?)? = null
    private var languageWords: LanguageWords? = null
    private var isPaymentComplete: Boolean = false
    private var paymentUrl: String = ""

    // Hands the result of a page-started activity back to the web view
    private val paymentLauncher = registerForActivityResult(e_2()) {
        binding?.webView?.onFileChooserResult(it)
    }

    private val languageWordsLazy by lazy {
        languageWords
    }

    override val viewModel: EmptyViewModel by viewModels()

    override fun getThemeResId(): Int {
        return R.style.AppBottomSheetDialogAdjustResize
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetFragmentPaymentBinding {
        return SheetFragmentPaymentBinding.inflate(inflater, container, false)
    }

    override fun onFirstViewCreated() {
        collapseOnShow()
        expandOnShow()
        paymentUrl = arguments?.getString("payment_url") ?: ""

        binding?.refreshLayout?.setOnRefreshListener {
            binding?.refreshLayout?.isRefreshing = false
            binding?.webView?.reload()
        }

        binding?.webView?.let { web ->
            web.setClients(
                { url -> onUrlChanged?.invoke(url) },
                null,
                paymentLauncher,
                { binding?.refreshLayout?.isRefreshing = false }
            )
            web.addJavascriptInterface(
                JsEventBridge {
                    isPaymentComplete = true
                    onPaymentSuccess?.invoke()
                },
                "Android"
            )
            web.loadWithHeaders(paymentUrl)
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        onDestroyCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        binding?.appAdsView?.binding?.adContainer?.hide()
    }

}
