/*
 * Shows an info bottom sheet for a loyalty points entry. The point goes into the sheet's arguments
 * under "point_item", and the sheet is attached to the fragment's child fragment manager with the
 * tag ExchangePointsInfoDialog.
 */
package app.loyalty.callbacks

import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsInfoSheetFragment
import com.elmerio.models.LoyaltyProgram

public class ShowExchangePointsInfoAction public constructor(
    private val fragment: LoyaltyProgramFragment
) : Function1<LoyaltyProgram.Point, Unit> {
  public override operator fun invoke(item: LoyaltyProgram.Point) {
    val bottomSheet: ExchangePointsInfoSheetFragment = ExchangePointsInfoSheetFragment();
    bottomSheet.arguments = bundleOf("point_item" to item);
    bottomSheet.show(this.fragment.childFragmentManager, "ExchangePointsInfoDialog");
  }
}
