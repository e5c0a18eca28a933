/*
 * Opens product details for a tapped prize by wrapping its productID in a Product. A null
 * productID is passed on as 0.
 */
package app.loyalty.callbacks

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Product

public class OpenPrizeProductAction public constructor(
    private val fragment: LoyaltyProgramFragment
) : Function1<LoyaltyProgram.PrizeItem, Unit> {
  public override operator fun invoke(prizeItem: LoyaltyProgram.PrizeItem) {
    this.fragment.navigateToProductDetails(Product(prizeItem.productID ?: 0L));
  }
}
