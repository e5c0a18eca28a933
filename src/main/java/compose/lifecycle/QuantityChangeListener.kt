/*
 * One class serves several value callbacks: kind decides what the stored first and second
 * arguments mean and where the incoming value goes.
 */
package compose.lifecycle

import app.databinding.CartTotalsBinding
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.Product

/**
 * Value callback of the product screens, chosen by [kind]: 24 and 25 are the quantity steppers of
 * the product details holders (the new quantity is kept on the product), 26 is the colour sheet
 * opened from the product options sheet (the picked colour goes to the option it was opened for).
 */
class QuantityChangeListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // A kind other than 24, 25 or 26 does nothing.
        when (kind) {
            // toInt truncates any Number, so 2.7 becomes 2. A value that is not a Number, or a
            // second that is not a Product, throws ClassCastException.
            24, 25 -> (second as Product).selectedProductQuantity = (value as Number).toInt()
            26 -> {
                val fragment = first as ProductOptionSheetFragment
                // Dropped when the sheet's view is already gone.
                (fragment.binding as CartTotalsBinding?)?.optionsView?.setOptionColor(value as String?, second as Long?)
            }
        }
    }
}
