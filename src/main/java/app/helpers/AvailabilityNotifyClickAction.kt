package app.helpers

import android.view.View
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails

/** Passes the product id and its availability notice to the holder's `onQuantityChanged`. */
class AvailabilityNotifyClickAction(
    private val parentHandler: ProductOptionViewHolder,
    private val details: ProductDetails,
    private val notify: Product.AvailabilityNotify
) : (View) -> Unit {

    /**
     * A missing productId is sent as 0; a null callback returns Unit.
     */
    override fun invoke(view: View) =
        parentHandler.onQuantityChanged?.invoke(details.productId ?: 0L, notify) ?: Unit
}
