/*
 * Click listener that maps actionId to one of CartTotalView's callbacks; a null callback makes the
 * click do nothing.
 */
package app.ui3

import android.view.View
import com.elmerio.views.CartTotalView

class CartTotalActionHandler(private val cartView: CartTotalView, private val actionId: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // 0 calls onAddCoupon, 1 calls onRemoveCoupon, and any other id, negative ones included,
        // calls onSpecialPrice.
        when (actionId){
            0-> cartView.onAddCoupon?.invoke()
            1->cartView.onRemoveCoupon?.invoke()
            else->cartView.onSpecialPrice?.invoke()
        }
    }
}
