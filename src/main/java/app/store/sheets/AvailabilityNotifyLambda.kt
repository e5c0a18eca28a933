package app.store.sheets

import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.models.Product
import kotlin.jvm.internal.Lambda
import app.ralbeza.events.OpenNotifyMeSheet

/**
 * Shared lambda component for availability notification in SpecialOffer bottom sheet.
 *
 * @param fragment The SpecialOfferSheetFragment instance
 */
class AvailabilityNotifyLambda(
    val fragment: SpecialOfferSheetFragment,
) : Lambda<Unit>(2),
    Function2<Long, Product.AvailabilityNotify, Unit> {
    /**
     * Opens the notify-me sheet for the product, then closes this sheet.
     */
    override fun invoke(
        productId: Long,
        features: Product.AvailabilityNotify,
    ) {
        // The event is sent before dismiss, so it goes out while the fragment is still attached.
        fragment.sendAction(OpenNotifyMeSheet(productId, features), false)
        fragment.dismiss()
    }
}
