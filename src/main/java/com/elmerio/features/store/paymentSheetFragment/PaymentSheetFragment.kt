package com.elmerio.features.store.paymentSheetFragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords

import androidx.activity.result.contract.ActivityResultContracts

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.AppAdsBinding as SheetFragmentPaymentBinding

import androidx.core.view.isGone

import app.ui3.JsEventBridge

import app.dispatch.Dispatcher

import com.elmerio.views.ElmerioWebView

@AndroidEntryPoint
class PaymentSheetFragment : Hilt_PaymentSheetFragment<SheetFragmentPaymentBinding, EmptyViewModel>() {

    var onUrlChanged: ((url: String?) -> Unit?)? = null
    var onPaymentSuccess: (() -> Unit?)? = null
    var onDestroyCallback: (() -> Unit?)? = null
    @JvmField var languageWords: LanguageWords? = null
    private var isPaymentComplete: Boolean = false
    private var paymentUrl: String = ""

    // Hands the result of a page-started activity back to the web view
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Dispatcher(this, 9).onActivityResult(it)
    }

    private val languageWordsLazy by lazy {
        languageWords
    }

    private val viewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    override fun getTheme(): Int {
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
            ElmerioWebView.setClients(
                web,
                { url, _ -> onUrlChanged?.invoke(url as String?) },
                null,
                paymentLauncher,
                { binding?.refreshLayout?.isRefreshing = false }
            )
            web.addJavascriptInterface(
                JsEventBridge { _, _ ->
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
        binding?.appAdsView?.binding?.adContainer?.isGone = true
    }

}
