package app.base.ui

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import viewutils.ViewUtils

/**
 * type 0 expands the sheet; any other value sets its peek height to the screen height minus 80dp.
 */
internal class BottomSheetShowListener(
    private val type: Int,
    private val cancelable: Boolean,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        when (type) {
            0 -> {
                val dialog = di as BottomSheetDialog

                // Both back-press and outside-touch dismissal follow the same flag.
                dialog.setCancelable(cancelable)
                dialog.setCanceledOnTouchOutside(cancelable)

                val sheet = dialog.findViewById<View>(
                    R.id.design_bottom_sheet,
                )
                if (sheet != null) {
                    val behavior = BottomSheetBehavior.from(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else -> {
                val dialog = di as BottomSheetDialog
                dialog.setCancelable(cancelable)
                dialog.setCanceledOnTouchOutside(cancelable)

                val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)

                    // Get screen height
                    val displayMetrics = Resources.getSystem().displayMetrics
                    // Resources.getSystem gives the device screen height, not the window, so
                    // system bars are included.
                    val screenHeight = displayMetrics.heightPixels

                    // Calculate the desired height (screenHeight - 80dp)
                    val eightyDp = ViewUtils.dpToPx(80f)
                    // For example a 2400px screen at density 3 gives 2400 - 240 = 2160px.
                    val desiredHeight = screenHeight - eightyDp

                    // The sheet is no taller than that either, so its bottom (the options sheet's totals and add) shows
                    // when it opens; a taller content scrolls inside it.
                    behavior.maxHeight = desiredHeight
                    behavior.peekHeight = desiredHeight
                }
            }
        }
    }
}
