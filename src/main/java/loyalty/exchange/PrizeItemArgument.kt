package loyalty.exchange

import android.os.Build
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LoyaltyProgram

/**
 * Supplies the prize passed to the exchange sheet; absent arguments or entry fall back to an empty
 * PrizeItem, never null.
 */
class PrizeItemArgument(private val fragment: ExchangePointsSheetFragment) :
    Function0<LoyaltyProgram.PrizeItem> {
    override fun invoke(): LoyaltyProgram.PrizeItem {
        return fragment.arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and above read through the typed getParcelable; below that the deprecated getParcelable
                // under "prize_item" is used.
                it.getParcelable("prize_item", LoyaltyProgram.PrizeItem::class.java)
            } else {
                it.getParcelable<LoyaltyProgram.PrizeItem>("prize_item")
            }
        } ?: LoyaltyProgram.PrizeItem()
    }
}
