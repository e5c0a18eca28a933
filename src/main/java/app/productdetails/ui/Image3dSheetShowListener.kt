/*
 * Sizes the 3D image sheet when its dialog appears by setting the fragment's view as the dialog
 * content at full width and a fixed height.
 */
package app.productdetails.ui

import android.content.DialogInterface
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import app.core2.getScreenSize

class Image3dSheetShowListener(private val fragment: Image3dBottomSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The sheet takes two thirds of the screen height
        val sheetHeight = getScreenSize().second.toDouble() / 1.5
        // Without a view, the dialog is left unchanged.
        val view = fragment.view ?: return
        (dialog as? BottomSheetDialog)?.let { bottomSheet ->
            bottomSheet.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight.toInt()))
        }
    }
}
