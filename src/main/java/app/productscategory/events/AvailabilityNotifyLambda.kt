/*
 * Turns a two-argument callback into an OpenNotifyMeSheet action for the fragment.
 */
package app.productscategory.events

import app.ralbeza.events.OpenNotifyMeSheet
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product

class AvailabilityNotifyLambda(private val fragment: ProductsCategoryFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // The casts throw unless p1 is a Number and p2 an AvailabilityNotify; gridEnabled is read
        // on each call.
        fragment.sendAction(
            OpenNotifyMeSheet((p1 as Number).toLong(), p2 as Product.AvailabilityNotify),
            fragment.gridEnabled
        )
    }

}
