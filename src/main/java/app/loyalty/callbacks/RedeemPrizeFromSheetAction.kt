package app.loyalty.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.models.LoyaltyProgram

/**
 * Set as the exchange sheet's onConfirm; removes the prize by its id.
 */
public class RedeemPrizeFromSheetAction public constructor(
    private val fragment: LoyaltyProgramSheetFragment,
    private val prize: LoyaltyProgram.PrizeItem
) : Function0<Unit> {
  public override fun invoke() {
    fragment.viewModel.removeItem(prize.id);
  }
}
