/*
 * Adapts a two-argument callback into an OpenNotifyMeSheet action for the fragment.
 */
package app.productscategory.events

import app.ralbeza.events.OpenNotifyMeSheet
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product

class AvailabilityNotifyLambdaAlt(private val fragment: ProductsCategoryFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // The id is any Number narrowed to Long, and p2 must be an AvailabilityNotify, or the cast
        // throws.
        fragment.sendAction(
            OpenNotifyMeSheet((p1 as Number).toLong(), p2 as Product.AvailabilityNotify),
            fragment.gridEnabled
        )
    }

}
