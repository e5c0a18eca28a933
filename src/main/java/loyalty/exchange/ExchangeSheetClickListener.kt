/*
 * Dismisses the exchange points sheet on click; mode 0 first runs the fragment's confirm callback.
 */
package loyalty.exchange

import android.view.View
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment

class ExchangeSheetClickListener(
    private val fragment: ExchangePointsSheetFragment,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A null onConfirm is skipped, yet the sheet still closes.
                fragment.onConfirm?.invoke()
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
