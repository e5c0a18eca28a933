/*
 * From the special-price success sheet, opens the order details screen for the order named in the
 * quote, titled with the orders page's "details" word.
 */
package app.cart.actions

import app.helpers.FeatureHelper
import com.elmerio.aloyayri.R
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.models.RequestPriceQuote

class SpecialPriceSuccessNavigation(
    private val fragment: SpecialPriceSuccessSheetFragment,
    private val quote: RequestPriceQuote
) : Function0<Unit> {
    override fun invoke() {
        // A missing "details" key gives an empty title rather than null.
        val details = (fragment.languageWords.pages.orders as HashMap<String, String>)["details"].orEmpty()
        fragment.navigate(
            R.id.action_global_orderDetails,
            FeatureHelper.createOrderArgs(quote.orderId, details),
            // The third argument is a delay: the order opens at once.
            null
        )
    }
}
