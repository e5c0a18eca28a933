package app.store.sheets

import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import kotlin.jvm.internal.Lambda
import app.ralbeza.events.AddBookingProductToCart
import app.ralbeza.events.OnAddOrDeleteFavorites
import app.ralbeza.events.PostQuickAddToCart

/**
 * Shared lambda component for SpecialOffer bottom sheet.
 *
 * @param fragment The SpecialOfferSheetFragment instance
 * @param variant 0 adds a product to the cart by its type, any other value sends a favorites event
 */
class SpecialOfferSubmitLambda(
    val fragment: SpecialOfferSheetFragment,
    val variant: Int,
) : Lambda<Unit>(2),
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ) {
        when (variant) {
            0 -> {
                // The first argument may be any Number and is widened to Long; the second must be
                // a String or null.
                val productId = (first as Number).toLong()
                // Booking products use their own cart event.
                if ((second as String?) == "booking") {
                    fragment.sendAction(AddBookingProductToCart(productId), false)
                } else {
                    fragment.sendAction(PostQuickAddToCart(productId, false), false)
                }
                // The sheet closes after either cart event, so the caller never sees it stay open.
                fragment.dismiss()
            }
            else -> {
                val productId = (first as Number).toLong()
                // A non-Boolean second argument throws ClassCastException before any event is
                // sent.
                val enabled = second as Boolean
                fragment.sendAction(OnAddOrDeleteFavorites(productId, enabled), false)
                fragment.dismiss()
            }
        }
    }
}
