/*
 * Supplies the LoyaltyProgram.Point for the exchange points info sheet, read from its arguments
 * under "point_item" with a getter chosen by API level.
 */
package loyalty.exchange

import android.os.Build
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsInfoSheetFragment
import com.elmerio.models.LoyaltyProgram

class PointItemArgument(private val fragment: ExchangePointsInfoSheetFragment) :
    Function0<LoyaltyProgram.Point> {
    override fun invoke(): LoyaltyProgram.Point {
        // Null arguments or no Point under the key both fall back to a default Point().
        return fragment.arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the read is typed; older releases use the untyped
                // getParcelable.
                it.getParcelable("point_item", LoyaltyProgram.Point::class.java)
            } else {
                it.getParcelable<LoyaltyProgram.Point>("point_item")
            }
        } ?: LoyaltyProgram.Point()
    }
}
