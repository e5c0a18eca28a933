package app.loyalty.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram

/**
 * Set as the exchange sheet's onConfirm; removes the prize by its id.
 */
public class RedeemPrizeAction public constructor(
    private val fragment: LoyaltyProgramFragment,
    private val prizeItem: LoyaltyProgram.PrizeItem
) : Function0<Unit> {
  public override fun invoke() {
    fragment.viewModel.removeItem(prizeItem.id);
  }
}
