/*
 * Handles a prize tap inside the loyalty program sheet, with no login check. An unavailable prize
 * sends an OpenNotifyMeSheet event, using a productID of 0 when it is null, if its features carry
 * availabilityNotify. Any other prize opens the exchange-points sheet, whose confirmation runs
 * RedeemPrizeFromSheetAction.
 */
package app.loyalty.callbacks

import app.ralbeza.events.OpenNotifyMeSheet
import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LoyaltyProgram

public class SheetPrizeClickHandler public constructor(
    private val fragment: LoyaltyProgramSheetFragment
) : Function1<LoyaltyProgram.PrizeItem, Unit> {
  public override operator fun invoke(item: LoyaltyProgram.PrizeItem) {
    // A null isProductAvailable counts as available, so such a prize reaches the exchange sheet.
    if (item.isProductAvailable != null && item.isProductAvailable != true) {
      val features = item.features;
      if (features != null) {
        val availabilityNotify = features.availabilityNotify;
        if (availabilityNotify != null) {
          this.fragment.sendAction(
              OpenNotifyMeSheet(
                  item.productID ?: 0L,
                  0L,
                  availabilityNotify
              ),
              false
          );
        }
      }
    } else {
      val it: ExchangePointsSheetFragment = ExchangePointsSheetFragment();
      // The prize travels under "prize_item", so bundleOf must accept the PrizeItem type or it
      // throws.
      it.arguments = bundleOf("prize_item" to item);
      it.onConfirm = RedeemPrizeFromSheetAction(this.fragment, item);
      it.show(this.fragment.childFragmentManager, "ExchangePointsDialog");
    }
  }
}
