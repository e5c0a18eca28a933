/*
 * Turns a product id and its availability-notify settings into an OpenNotifyMeSheet action, which
 * the product details fragment sends with isChildFragment set to false.
 */
package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.Product
import app.ralbeza.events.OpenNotifyMeSheet

class AvailabilityNotifyHandler(
    private val productDetailsFragment: ProductDetailsFragment,
) : Function2<Long, Product.AvailabilityNotify, Unit> {

    override fun invoke(productId: Long, features: Product.AvailabilityNotify) {
        productDetailsFragment.sendAction(
            OpenNotifyMeSheet(
                productId = productId,
                notifyMe = features
            ),
            isChildFragment = false
        )
    }
}
