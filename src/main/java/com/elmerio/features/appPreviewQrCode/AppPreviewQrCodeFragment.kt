/*
 * Scanning runs on the fragment's lifecycleScope, so a pending scan coroutine is cancelled when
 * the lifecycle ends. The view model reports back through onAction with three kinds of action:
 * loader state, a refused code, and a request to close the preview. QrScanner keeps its camera
 * future, executor, analyzer and listener in fields that live outside this screen, and onDestroy
 * clears all of them.
 */
package com.elmerio.features.appPreviewQrCode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowErrorMessage as ShowErrorMessageAction
import app.base.ui.ShowLoader as ShowLoaderAction
import com.elmerio.aloyayri.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CameraScanBinding
import com.elmerio.bases.BaseFragment
import qrpreview.QrPreviewClose as NavigateToSplashAction
import app.core2.setOnSafeClickListener
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding as ActivityBinding
import scanner.QrScanner

/**
 * Screen that starts the scanner through QrScanner, restarts it on pull-to-refresh,
 * on a status tap and after an error, and leaves for the splash screen when told to.
 */
@AndroidEntryPoint
class AppPreviewQrCodeFragment : BaseFragment<CameraScanBinding, AppPreviewQrCodeViewModel>() {
    /**
     * The getter gets its own JVM name because a property called viewModel would otherwise compile
     * to getViewModel(), which clashes with the override below.
     */
    @get:JvmName("screenViewModel")
    val viewModel: AppPreviewQrCodeViewModel by viewModels()
    override fun getViewModel() = viewModel
    // The screen has no Hilt_ base, so its view model comes from the app's Hilt factory (the activity's).
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CameraScanBinding = CameraScanBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // Within this file, only a ShowLoader action from onAction sets the refresh indicator,
        // including turning it off after a pull.
        binding?.refreshLayout?.setOnRefreshListener {
            lifecycleScope.launch {
                QrScanner.scan(this@AppPreviewQrCodeFragment)
            }
        }
        binding?.statusText?.setOnSafeClickListener {
            lifecycleScope.launch {
                QrScanner.scan(this@AppPreviewQrCodeFragment)
            }
        }
        // First scan as soon as the view is ready, with no user input.
        lifecycleScope.launch {
            QrScanner.scan(this@AppPreviewQrCodeFragment)
        }
    }

    override fun onAction(action: Action) {
        when(action) {
            is ShowLoaderAction -> binding?.refreshLayout?.isRefreshing = action.showLoader
            is ShowErrorMessageAction -> {
                // The error is wrapped in a new ShowErrorMessage and passed up to the host, and
                // then scanning restarts so another code can be tried.
                sendMainAction(mainAction = ShowErrorMessageAction(error = action.error))
                lifecycleScope.launch {
                    QrScanner.scan(this@AppPreviewQrCodeFragment)
                }
            }
            is NavigateToSplashAction -> {
                navigate(R.id.action_appPreviewQrCodeFragment_to_splashFragment)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the scanner state shared across screens
        QrScanner.cameraFuture?.cancel(true)
        // Reset to null so the shared fields keep nothing from this screen once it is destroyed.
        QrScanner.cameraFuture = null
        QrScanner.cameraExecutor?.shutdown()
        QrScanner.cameraExecutor = null
        QrScanner.analyzer = null
        QrScanner.listener = null
    }
}
