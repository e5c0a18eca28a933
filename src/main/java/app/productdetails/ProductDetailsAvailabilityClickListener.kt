/*
 * Click handler for the availability control: only when the product details carry an
 * availabilityNotify feature does it send an OpenNotifyMeSheet action with the product id, 0L and
 * that feature.
 */
package app.productdetails

import android.view.View
import app.ralbeza.events.OpenNotifyMeSheet
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import kotlin.jvm.internal.Lambda

class ProductDetailsAvailabilityClickListener(val fragment: ProductDetailsFragment) :
    (Any?) -> Any,
    Lambda<Any>(1) {
    override fun invoke(p1: Any?): Any {
        val view = p1 as View
        fragment.productDetails.features?.availabilityNotify?.let {
            fragment.sendAction(
                OpenNotifyMeSheet(
                    fragment.productDetails.id,
                    0L,
                    it
                ),
                false
            )
        }
        return Unit
    }
}
