/*
 * Maps wish list row callbacks to fragment actions by type: 0 adds or deletes a favorite using the
 * Boolean, and any other type adds the product to the cart.
 */
package app.wishlist

import app.ralbeza.events.AddBookingProductToCart
import app.ralbeza.events.OnAddOrDeleteFavorites
import app.ralbeza.events.PostQuickAddToCart
import com.elmerio.features.store.wishList.WishListFragment

class WishListActionHandler(val fragment: WishListFragment, val type: Int) : (Any?, Any?) -> Any? {
    override fun invoke(id: Any?, param: Any?) {
        when (type) {
            0 -> fragment.sendAction(OnAddOrDeleteFavorites((id as Number).toLong(), param as Boolean), false)
            else -> {
                val postId = (id as Number).toLong()
                val flow = param as String
                // Only the exact string "booking" takes the booking cart action; any other value
                // uses quick add with false.
                if (flow == "booking") {
                    fragment.sendAction(AddBookingProductToCart(postId), false)
                } else {
                    fragment.sendAction(PostQuickAddToCart(postId, false), false)
                }
            }
        }
    }
}
