/*
 * Handles a prize tap in the loyalty program fragment. A logged-out user gets UserLoginRequired.
 * An unavailable prize opens the notify-me flow when it has availabilityNotify data. Any other
 * prize opens the exchange-points sheet, with the prize in its arguments and a RedeemPrizeAction
 * as its confirm callback.
 */
package app.loyalty.callbacks

import app.ralbeza.events.OpenNotifyMeSheet
import app.norneria.UserLoginRequired
import androidx.core.os.bundleOf
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LoyaltyProgram

public class PrizeClickHandler public constructor(
    private val fragment: LoyaltyProgramFragment
) : Function1<LoyaltyProgram.PrizeItem, Unit> {
  public override operator fun invoke(item: LoyaltyProgram.PrizeItem) {
    if (this.fragment.userShared.isLoggedIn()) {
      // Only an explicit false counts as unavailable, so a null isProductAvailable falls through
      // to the exchange sheet.
      if (item.isProductAvailable != null && item.isProductAvailable != true) {
        val availabilityNotify = item.features?.availabilityNotify;
        // An unavailable prize without availabilityNotify data gets no response at all.
        if (availabilityNotify != null) {
          this.fragment.sendAction(
              OpenNotifyMeSheet(item.productID ?: 0L, 0L, availabilityNotify),
              false
          );
        }
      } else {
        val bottomSheet: ExchangePointsSheetFragment = ExchangePointsSheetFragment();
        bottomSheet.arguments = bundleOf("prize_item" to item);
        bottomSheet.onConfirm = RedeemPrizeAction(this.fragment, item);
        bottomSheet.show(this.fragment.childFragmentManager, "ExchangePointsDialog");
      }
    } else {
      this.fragment.sendMainAction(UserLoginRequired);
    }
  }
}
