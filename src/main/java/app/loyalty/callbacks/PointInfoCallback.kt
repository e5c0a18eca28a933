/*
 * Opens an info sheet for a tapped loyalty point as a child of the loyalty sheet, passing the
 * point in its arguments.
 */
package app.loyalty.callbacks

import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsInfoSheetFragment
import com.elmerio.models.LoyaltyProgram

class PointInfoCallback(private val fragment: LoyaltyProgramSheetFragmentNew) :
    Function1<LoyaltyProgram.Point, Unit> {
    override fun invoke(point: LoyaltyProgram.Point) {
        fragment.run {
            ExchangePointsInfoSheetFragment().apply {
                // The info sheet must read the same "point_item" key, and bundleOf throws for a
                // value type a Bundle cannot hold.
                arguments = bundleOf("point_item" to point)
            }.apply {
                show(fragment.childFragmentManager, "ExchangePointsInfoDialog")
            }
        }
    }

}
