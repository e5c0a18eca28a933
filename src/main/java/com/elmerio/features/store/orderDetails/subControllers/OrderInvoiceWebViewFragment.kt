/*
 * Loads the invoice URL from the arguments into the web view with headers and turns on the
 * download icon. A download request comes back as a fragment result on the parent fragment's
 * manager and goes through Dispatcher to handleChildAction. That starts the permission request,
 * whose answer also goes to Dispatcher.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowDownloadIcon
import app.databinding.WebViewBinding6
import app.dispatch.Dispatcher
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import invoice.OrderInvoiceArgument
import order.events.OnDownloadInvoice

/**
 * Shows the order's invoice page and the app bar's download icon (the shell points it at the download-app sheet);
 * an [OnDownloadInvoice] handed down to it asks for the storage permissions.
 */
@AndroidEntryPoint
class OrderInvoiceWebViewFragment : Hilt_OrderInvoiceWebViewFragment<WebViewBinding6, EmptyViewModel>() {

    private val viewModel by viewModels<EmptyViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Both are read from the arguments through OrderInvoiceArgument on first use.
     */
    val invoiceUrl = lazy(OrderInvoiceArgument(this, 0))
    val orderId = lazy(OrderInvoiceArgument(this, 1))

    // Storage permission is only needed up to Android 12L
    val storagePermissions: Array<String> =
        if (Build.VERSION.SDK_INT <= 32) arrayOf("android.permission.WRITE_EXTERNAL_STORAGE") else arrayOf()

    /**
     * Registered as a property, so it exists before the fragment starts, as the Activity Result
     * API requires; on Android 13 and up it is launched with an empty array.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), Dispatcher(this, 8)::onActivityResult)

    /**
     * Its result is ignored.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding6 =
        WebViewBinding6.inflate(inflater, container, false)

    override fun onViewReady() {
        // The cast throws if the URL argument is not a String.
        binding?.webView?.loadWithHeaders(invoiceUrl.value as String)
        sendAction(ShowDownloadIcon(true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the manager that holds the parent fragment, and nothing is registered when
        // there is no parent fragment; it is owned by this fragment, so the listener goes away
        // when the fragment is destroyed.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("child_cation", this, Dispatcher(this, 8))
    }

    fun handleChildAction(action: BaseAction) {
        if (action is OnDownloadInvoice) permissionLauncher.launch(storagePermissions)
    }
}
