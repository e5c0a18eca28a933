/*
 * A two-argument callback that takes a product id and its availability-notify spec and has the
 * brand details fragment open the notify-me sheet for them.
 */
package app.brand

import app.ralbeza.events.OpenNotifyMeSheet
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.models.Product
import kotlin.Unit

class AvailabilityNotifyHandler(
    val fragment: BrandDetailsFragment,
) : Function2<Long, Product.AvailabilityNotify, Unit> {

    override fun invoke(
        id: Long,
        spec: Product.AvailabilityNotify,
    ) {
        fragment.sendAction(
            OpenNotifyMeSheet(
                id, spec,
            ), false,
        )
    }
}
