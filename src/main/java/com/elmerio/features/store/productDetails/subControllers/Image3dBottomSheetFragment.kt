/*
 * Loads a 3D model into a WebView inside a bottom sheet. The model address comes from the fragment
 * arguments and is placed in an HTML page that uses the model-viewer web component.
 * onFirstViewCreated does three things. It sets a listener that expands the sheet when it is
 * shown, it connects the close icon, and it loads the page only when an address is present.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import app.databinding.WebViewBinding8 as Fragment3dImageBinding
import app.core2.setOnSafeClickListener

/**
 * Bottom sheet that shows a 3D model from the "html_body" argument inside a WebView, opened
 * fully expanded.
 */
class Image3dBottomSheetFragment :
    BaseBottomSheetFragment<Fragment3dImageBinding, EmptyViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val viewModel by viewModels<EmptyViewModel>()
    /**
     * Reads the argument once, on first access. It is null when there are no arguments or the key
     * is absent, and then nothing is loaded.
     */
    private val modelSource by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("html_body", null) }


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onFirstViewCreated() {
        // The sheet's frame view can only be looked up after the dialog is shown, so the expansion
        // is done in the show listener and not directly here.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val setupRatio = bottomSheetDialog.delegate.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // The frame is looked up by the Material design_bottom_sheet id and is required to
            // exist. Setting STATE_EXPANDED opens the sheet at full height instead of the default
            // peek height.
            BottomSheetBehavior.from(setupRatio!!).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        binding?.icons?.setOnSafeClickListener {
            dismiss()
        }

        // With no model address, the WebView stays empty but the close icon still works.
        modelSource?.let {
            // The address is interpolated unescaped into the src attribute. The viewer script is
            // fetched from unpkg when the page loads, so it needs network access.
            val data = """
     <header>
    <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
    <style type="text/css">
    #viewer {
          max-height:100%;
        height:100%;
          max-width:100%;
        width:100%;
    }
    </style>
</header>
    <body>
            <script type="module" src="https://unpkg.com/@google/model-viewer/dist/model-viewer.min.js"></script>
            <model-viewer ar
            id="viewer"
                  ar-modes="webxr"
                  environment-image="neutral" auto-rotate camera-controls
                  alt="A 3D model of an astronaut."
                  src="$it"></model-viewer>
    </body>
  
    """
            // The base URL makes any relative references in the page resolve against the app's
            // assets folder.
            binding?.webView?.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): Fragment3dImageBinding {
        return Fragment3dImageBinding.inflate(inflater, parent, false)
    }
}
