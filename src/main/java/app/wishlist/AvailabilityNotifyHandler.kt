/*
 * Turns a two-argument callback into an OpenNotifyMeSheet action on WishListFragment; id must be a
 * Number and notify a Product.AvailabilityNotify, or the casts throw.
 */
package app.wishlist

import app.ralbeza.events.OpenNotifyMeSheet
import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.Product

class AvailabilityNotifyHandler(val fragment: WishListFragment) : (Any?, Any?) -> Any? {
    override fun invoke(id: Any?, notify: Any?) {
        fragment.sendAction(OpenNotifyMeSheet((id as Number).toLong(), notify as Product.AvailabilityNotify), false)
    }
}
