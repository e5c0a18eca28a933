/*
 * Routes a product item's two-argument callbacks: kind decides whether they mean adding to the
 * cart or toggling a favorite, sent through the fragment.
 */
package app.productscategory.events

import app.ralbeza.events.AddBookingProductToCart
import app.ralbeza.events.OnAddOrDeleteFavorites
import app.ralbeza.events.PostQuickAddToCart
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

class ProductItemActionLambda(val fragment: ProductsCategoryFragment, private val kind: Int) : (Any?, Any?) -> Unit {

    private fun onItemAction(id: Long, type: String?) {
        // Only the exact type "booking" adds a booking product; any other type, null included,
        // posts a quick add with false.
        if (type == "booking") fragment.sendAction(
            AddBookingProductToCart(id), fragment.gridEnabled
        )
        else fragment.sendAction(PostQuickAddToCart(id, false), fragment.gridEnabled)
    }

    private fun onItemToggled(id: Long, isAddToFavorites: Boolean) {
        fragment.sendAction(OnAddOrDeleteFavorites(id, isAddToFavorites), fragment.gridEnabled)
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // Kinds 0 and 2 add to the cart; 1 and every other value toggle favorites, e.g. kind 5
        // with (7, true) sends OnAddOrDeleteFavorites(7, true).
        when (kind) {
            0 -> onItemAction((p1 as Number).toLong(), p2 as String?)
            1 -> onItemToggled((p1 as Number).toLong(), p2 as Boolean)
            2 -> onItemAction((p1 as Number).toLong(), p2 as String?)
            else -> onItemToggled((p1 as Number).toLong(), p2 as Boolean)
        }
    }
}
