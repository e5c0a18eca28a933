/*
 * Forwards a view click to the host's optional notify-me handler with this product's id and notify
 * value.
 */
package app.cell

import com.elmerio.models.Product

class ProductNotifyClickHandler(val host: ProductCellView,val product: Product,val notify: Product.AvailabilityNotify) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        host.run { 
            argOnNotifyMeClick?.invoke(product.id, notify)
        }
    }
}
