/*
 * Click listener written as a function object; the button text is read at click time, and nothing
 * happens while host's callback is null.
 */
package app.cell

import android.view.View
import android.widget.TextView
import com.elmerio.models.Product

/**
 * Click listener of a cell's add-to-cart button: passes the product id and the button's current
 * text to host's argOnAddToCartClick, if set.
 */
class AddToCartClickHandler(val product: Product, val button: TextView, val host: ProductCellView) : (View) -> Unit {
    override fun invoke(it: View) {
        host.argOnAddToCartClick?.invoke(product.id, button.text.toString())
    }
}
