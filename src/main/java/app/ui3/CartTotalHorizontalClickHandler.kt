/*
 * Click listener for CartTotalViewHorizontal that offers only two actions, and a null callback
 * makes the click do nothing.
 */
package app.ui3

import android.view.View
import com.elmerio.views.CartTotalViewHorizontal

class CartTotalHorizontalClickHandler(
    private val cartView: CartTotalViewHorizontal,
    private val actionId: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // 0 calls onAddCoupon, and every other id calls onRemoveCoupon.
        when (actionId){
            0-> cartView.onAddCoupon?.invoke()
            else-> cartView.onRemoveCoupon?.invoke()
        }
    }
}
