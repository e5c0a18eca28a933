/*
 * Handles a tap on a prize. Guests are asked to log in, unavailable products open a notify-me
 * sheet, and available prizes open an exchange confirmation sheet whose confirm callback removes
 * the item through the view model. Each check returns early, so only one of these happens per tap.
 */
package app.loyalty.callbacks

import androidx.core.os.bundleOf
import app.ralbeza.events.OpenNotifyMeSheet
import app.norneria.UserLoginRequired
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LoyaltyProgram

class PrizeClickAction(private val fragment: LoyaltyProgramSheetFragmentNew) :
    Function1<LoyaltyProgram.PrizeItem, Unit> {
    override fun invoke(prizeItem: LoyaltyProgram.PrizeItem) {
        if (!fragment.userShared.isLoggedIn()) {
            fragment.sendMainAction(UserLoginRequired)
            return
        }
        // Only an explicit false counts as unavailable; a null flag falls through to the exchange
        // sheet.
        if (prizeItem.isProductAvailable == false) {
            // With no availabilityNotify feature nothing opens at all. A missing product id is
            // sent as 0, and the second id is 0 in every case.
            prizeItem.features?.availabilityNotify?.let { availabilityNotify ->
                fragment.sendAction(
                    OpenNotifyMeSheet(
                        prizeItem.productID ?: 0L, 0L,
                        availabilityNotify
                    ),
                    false
                )
            }
            return
        }
        fragment.run {
            val exchangeSheet = ExchangePointsSheetFragment().apply {
                arguments = bundleOf("prize_item" to prizeItem)
            }
            // Exchanges the prize through the view model once the sheet is confirmed.
            exchangeSheet.onConfirm = {
                fragment.getViewModel().removeItem(prizeItem.id)
            }
            exchangeSheet.show(
                childFragmentManager, "ExchangePointsDialog"
            )
        }
    }
}
