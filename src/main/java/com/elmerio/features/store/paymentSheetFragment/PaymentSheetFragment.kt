/*
 * Shows a payment web page inside a bottom sheet and passes the page's events to whoever opened
 * the sheet. onFirstViewCreated reads the starting address from the arguments, wires the web
 * view's clients and a script bridge named "Android", both built around this fragment, and loads
 * the page with the app's headers. The page then calls the public methods. A placed order finishes
 * the payment once and reports the order id through onUrlChanged, and a redirect replaces
 * paymentUrl and loads the provider's page. The owner sets the callback fields before the sheet is
 * shown, and onDestroyCallback reports that the sheet has closed.
 */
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

import app.payment.callbacks.PaymentWebEventListener
import app.base.ui.ShowErrorMessage
import app.base.ui.ShowSuccessMessage
import com.google.gson.JsonObject
import org.json.JSONObject

@AndroidEntryPoint
class PaymentSheetFragment : Hilt_PaymentSheetFragment<SheetFragmentPaymentBinding, EmptyViewModel>() {

    /**
     * Receives the placed order's id as a decimal string from sendOrderIdEvent; when it is null
     * the event goes unreported.
     */
    var onUrlChanged: ((url: String?) -> Unit?)? = null
    var onPaymentSuccess: (() -> Unit?)? = null
    var onDestroyCallback: (() -> Unit?)? = null
    @JvmField var languageWords: LanguageWords? = null
    /**
     * Once this is true, later orders skip the success step, so onPaymentSuccess runs at most once
     * per fragment instance.
     */
    internal var isPaymentComplete: Boolean = false
    /**
     * Starts empty, takes the "payment_url" argument, and is then overwritten by each redirect, so
     * it holds the last address passed to loadWithHeaders.
     */
    internal var paymentUrl: String = ""

    // Hands the result of a page-started activity back to the web view
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Dispatcher(this, 9).onActivityResult(it)
    }

    /**
     * Reads languageWords on first access and keeps that value, so assignments made after that
     * first read are not seen.
     */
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
        // If the argument is missing, the empty string is loaded as the address.
        paymentUrl = arguments?.getString("payment_url") ?: ""

        binding?.refreshLayout?.setOnRefreshListener {
            // The spinner is cleared at once rather than when the reload ends; the callback passed
            // to setClients also clears it.
            binding?.refreshLayout?.isRefreshing = false
            binding?.webView?.reload()
        }

        // With no binding, no clients are set and no page is loaded.
        binding?.webView?.let { web ->
            ElmerioWebView.setClients(
                web,
                PaymentWebEventListener(this, 0),
                null,
                paymentLauncher,
                { binding?.refreshLayout?.isRefreshing = false }
            )
            // The page's script reaches this fragment through the "Android" object, using its own
            // listener instance, separate from the one given to the clients.
            web.addJavascriptInterface(
                JsEventBridge(PaymentWebEventListener(this, 1)),
                "Android"
            )
            web.loadWithHeaders(paymentUrl)
        }

    }


    /** The page placed the order: the order's id goes to the owner (onUrlChanged opens its details). */
    fun sendOrderIdEvent(orderId: Long) {
        // A placed order finishes the payment, if the result page's address did not already.
        if (!isPaymentComplete) {
            isPaymentComplete = true
            // For example, if the flag was never put in the arguments, getBoolean returns false,
            // so onPaymentSuccess does not run but the order is still reported.
            if (arguments?.getBoolean("with_generate_new_cart") == true) onPaymentSuccess?.invoke()
        }
        // This runs on every call, including repeated orders; an orderId of 42 arrives as "42".
        onUrlChanged?.invoke(orderId.toString())
    }

    fun sendMainAction(actionType: ShowSuccessMessage) = sendMainAction(mainAction = actionType)

    fun sendMainAction(actionType: ShowErrorMessage) = sendMainAction(mainAction = actionType)

    /** The page asked to be loaded again. */
    fun reloadWebView() {
        binding?.webView?.reload()
    }

    /** The checkout page resolved the customer's location: the page is loaded again to search from it. */
    fun resetSearchLocation(details: JSONObject) {
        binding?.webView?.reload()
    }

    /** The page hands the payment on to the payment provider's page, which is loaded with the app's headers. */
    fun paymentCallBack(paymentRedirectModel: JsonObject, url: String) {
        // The address is stored even when the binding is gone and nothing gets loaded.
        paymentUrl = url
        binding?.webView?.loadWithHeaders(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whether or not the payment finished, after the base class has torn down.
        onDestroyCallback?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // The ad container is hidden on stop, and nothing in this class shows it again.
        binding?.appAdsView?.binding?.adContainer?.isGone = true
    }

}

/**
 * The flag the payment was opened with (paymentUrlArgs' with_generate_new_cart): after a finished
 * payment the owner's onPaymentSuccess runs only when it is set. (The fragment's own
 * languageWordsLazy, decompiled as a lazy of the language words, is private.)
 */
internal val PaymentSheetFragment.languageWordsLazy: Lazy<Boolean>
    get() = lazyOf(arguments?.getBoolean("with_generate_new_cart") == true)
