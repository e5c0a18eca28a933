/*
 * Routes product actions from the brand details screen to the fragment, picking the event by the
 * kind fixed at construction: kind 0 toggles a favorite, and any other kind adds to the cart.
 */
package app.brand

import app.ralbeza.events.AddBookingProductToCart
import app.ralbeza.events.OnAddOrDeleteFavorites
import app.ralbeza.events.PostQuickAddToCart
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import kotlin.Unit

class BrandDetailsActionHandler(
    val fragment: BrandDetailsFragment,
    val kind: Int,
) : Function2<Long, Any?, Unit> {

    override fun invoke(
        id: Long,
        value: Any?,
    ) {
        when (kind) {
            // Kind 0 requires the value to be a Boolean, or the cast throws.
            0 -> fragment.sendAction(
                OnAddOrDeleteFavorites(
                    id, value as Boolean,
                ), false,
            )

            else -> {
                // The value is read as a product type: "booking" adds a booking product, while any
                // other string or null falls back to a quick add.
                val type = value as String?
                if (type == "booking") {
                    fragment.sendAction(
                        AddBookingProductToCart(id), false,
                    )
                } else {
                    fragment.sendAction(
                        PostQuickAddToCart(id, false), false,
                    )
                }
            }
        }
    }
}
