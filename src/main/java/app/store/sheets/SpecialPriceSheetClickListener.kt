/*
 * Handles a click in the special-price success sheet, where variant 0 runs the close callback and
 * any other variant runs the continue callback and then dismisses the sheet.
 */
package app.store.sheets

import android.view.View
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment

class SpecialPriceSheetClickListener(
    val fragment: SpecialPriceSuccessSheetFragment,
    val variant: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            0 -> {
                // The sheet is not dismissed here; a null callback makes the click do nothing.
                fragment.onCloseClick?.invoke()
            }
            else -> {
                fragment.onContinueClick?.invoke()
                fragment.dismiss()
            }
        }
    }
}
