/*
 * Turns a tap on a cart product card into one of two holder callbacks, chosen by the kind set at
 * construction; only the kind 0 path also sends an analytics event.
 */
package app.helpers

import android.os.Bundle
import android.view.View
import analytics.AnalyticsLogger
import com.elmerio.models.ProductDetails

/**
 * Cart product card click: kind 0 fires `onOptionClick` with the product id and logs the removal,
 * any other kind fires `onRemoveClick` with the product.
 */
class CartRemoveClickListener(
    private val parentHandler: ProductOptionViewHolder,
    private val cartProduct: ProductDetails,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                parentHandler.onOptionClick?.invoke(cartProduct.id)
                // The event nests the item fields in a bundle under "items". A missing quantity is
                // logged as 1, and value, price and currency are added only when present, so a
                // product with no regular price logs neither price nor currency.
                AnalyticsLogger.firebaseAnalytics.logEvent("remove_from_cart", Bundle().apply {
                    putBundle("items", Bundle().apply {
                        putString("item_name", cartProduct.name)
                        putInt("quantity", cartProduct.quantity ?: 1)
                        // value comes from the current price and price from the regular price,
                        // both widened to Double.
                        cartProduct.price?.amount?.let { putDouble("value", it.toDouble()) }
                        cartProduct.regularPrice?.amount?.let { putDouble("price", it.toDouble()) }
                        cartProduct.regularPrice?.currency?.let { putString("currency", it) }
                    })
                })
            }
            else -> parentHandler.onRemoveClick?.invoke(cartProduct)
        }
    }
}
