package app.loyalty

import android.view.View
import com.elmerio.models.LoyaltyProgram

class PointClickListener(
    private val adapter: LoyaltyPointsAdapter,
    private val point: LoyaltyProgram.Point,
    private val clickType: Int
) : View.OnClickListener {

    // 0 triggers the primary callback, any other value the secondary one
    override fun onClick(view: View) {
        when (clickType) {
            // A missing callback makes the click a no-op.
            0 -> adapter.onPrimaryClick?.invoke(point)
            else -> adapter.onSecondaryClick?.invoke(point)
        }
    }
}
