/*
 * Turns an OptionsView and a fixed kind into a one-argument callback. Kind 0 reads the argument as
 * a ProductOption and clears its images, and every other kind reads it as an Int quantity and
 * pushes a new formatted total.
 */
package app.options

import app.core2.calculateFormattedPrice
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.models.ProductOption

/**
 * Callbacks the options list hands to its adapter: kind 0 is the removal of an option's uploaded
 * file or image, kind 1 a new quantity from the product row's stepper.
 */
class OptionsViewHandler(private val view: OptionsView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // An option with a null id is skipped, and an argument that is not a ProductOption
            // throws ClassCastException.
            0 -> (arg as ProductOption).id?.let { view.clearOptionImages(it) }
            else -> {
                val adapter = view.adapter
                // Stored first because selectedProductQuantity is read back from the product for
                // two of the price arguments.
                adapter.product.selectedProductQuantity = arg as Int
                // The total is pushed again the same way bindProduct pushes it.
                view.onTotalCostChange?.invoke(
                    calculateFormattedPrice(
                        adapter.product.customizedSkuQuantity,
                        adapter.product.selectedProductQuantity,
                        adapter.currencyCode,
                        view.items,
                        adapter.selectedItems,
                        adapter.product.selectedProductQuantity,
                        adapter.totalPrice,
                        null
                    )
                )
            }
        }
    }
}
