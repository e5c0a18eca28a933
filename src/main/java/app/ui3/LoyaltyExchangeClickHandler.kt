/*
 * Click listener that calls onCancelExchange when the cart's loyalty prize is set and
 * onExchangePoints when it is not. The prize is read on each click, since only the model reference
 * is stored.
 */
package app.ui3

import android.view.View
import com.elmerio.models.CartModel
import com.elmerio.views.CartTotalView

class LoyaltyExchangeClickHandler(private val loyaltyModel: CartModel, private val cartView: CartTotalView) : (View) -> Unit {
    override fun invoke(view: View) {
        if (loyaltyModel.loyaltyProgram.prize != null)
            cartView.onCancelExchange?.invoke()
        else
            cartView.onExchangePoints?.invoke()
    }
}
