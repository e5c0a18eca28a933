/*
 * Runs the camera QR scan for the store: onViewReady logs a scan event, sets the status text and
 * starts QrScanner.scan in the lifecycle scope. Outcomes arrive as actions in onAction. A product
 * result opens the first product's details, and an empty one becomes a not-found error. Every
 * error is forwarded to the main screen before scanning restarts. QrScanner keeps its camera state
 * in shared fields, which onDestroy releases.
 */
package com.elmerio.features.store.qrCode

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.base.ui.ShowLoader as ShowLoaderAction
import analytics.AnalyticsLogger.logEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CameraPreviewBinding
import app.compose.AppTextUtils.getWord
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.qrcode.GetProductByQrCodeSuccess as ProductListAction
import scanner.QrScanner

@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment<CameraPreviewBinding,QrCodeViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    internal val qrCodeViewModel: QrCodeViewModel by viewModels()

    override fun getViewModel(): BaseViewModel {
        return qrCodeViewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CameraPreviewBinding {
        return CameraPreviewBinding.inflate(inflater, container, false)
    }

    override fun onAction(action: BaseAction) {

        when (action) {
            is ShowLoaderAction -> {
                binding?.refreshLayout?.isRefreshing = action.showLoader
            }

            is ProductListAction -> {
                // Only the first product of the response is opened; a null or empty data list goes
                // to the not-found error path instead.
                action.productsCategory.data?.firstOrNull()?.let {
                    navigateToProductDetails(it, R.id.nav_host_store, true)
                } ?: onAction(
                    ShowErrorMessageAction(
                        ApplicationError(getWord(languageWords, "this_product_not_found"))
                    )
                )
            }


            is ShowErrorMessageAction -> {
                sendMainAction(ShowErrorMessageAction(action.error))
                // Restarting the scan after forwarding the error lets the user try another code,
                // including after the not-found case above.
                lifecycleScope.launch {
                    QrScanner.scan(this@QrCodeFragment)
                }
            }

        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Release the scanner's camera resources
        QrScanner.cameraFuture?.cancel(true)
        // These are shared fields that outlive this fragment, so they are cleared after the future
        // is cancelled and the executor is shut down.
        QrScanner.cameraFuture = null
        QrScanner.cameraExecutor?.shutdown()
        QrScanner.cameraExecutor = null
        QrScanner.analyzer = null
        QrScanner.listener = null
    }

    override fun onViewReady() {
        logEvent("qr_scan")
        binding?.let {
            // Pulling to refresh only hides the spinner; it neither restarts the scan nor reloads
            // anything.
            it.refreshLayout.setOnRefreshListener {
                onAction(ShowLoaderAction(false))
            }
            it.statusText.text = getWord(languageWords, "focus_to_read_qr_code")
        }
        lifecycleScope.launch {
            QrScanner.scan(this@QrCodeFragment)
        }
    }

    companion object {
        private const val initialPosition = 0
    }
}
