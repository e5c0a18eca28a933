/*
 * Opens product details for a prize tapped in the loyalty program sheet, using its productID, or 0
 * when that is null. It then dismisses the sheet, after the call that opens product details.
 */
package app.loyalty.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.bases.BaseBottomSheetFragment.Companion.openProductDetails
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product

public class OpenPrizeProductSheetAction public constructor(
    private val fragment: LoyaltyProgramSheetFragment
) : Function1<LoyaltyProgram.PrizeItem, Unit> {
  public override operator fun invoke(prizeItem: LoyaltyProgram.PrizeItem) {
    this.fragment.openProductDetails(Product(prizeItem.productID ?: 0L));
    this.fragment.dismiss();
  }
}
