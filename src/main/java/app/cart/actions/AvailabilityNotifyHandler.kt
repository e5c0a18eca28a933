/*
 * Forwards a notify-me tap to the cart fragment as an OpenNotifyMeSheet action that carries the
 * product id and its availability data.
 */
package app.cart.actions

import app.ralbeza.events.OpenNotifyMeSheet
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.models.Product

class AvailabilityNotifyHandler(private val fragment: CartFragment) :
    Function2<Long, Product.AvailabilityNotify, Unit> {
    override fun invoke(productId: Long, notifyData: Product.AvailabilityNotify) {
        fragment.sendAction(
            OpenNotifyMeSheet(productId, notifyData),
            false
        )
    }
}
