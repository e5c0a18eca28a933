/*
 * Callback for a finished option pick on the product details screen: it stores the SKU total,
 * quantity and selected options on the fragment's product, refreshes the adapter rows that show
 * them, and, when refreshOnSelect is set, adds the product to the cart.
 */
package app.productdetails

import com.elmerio.features.store.productOptions.OptionsPickedCallback as CategoryClickCallback
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.SelectedOption

class SkuSelectionLambda(
    private val fragment: ProductDetailsFragment,
    private val refreshOnSelect: Boolean
) : CategoryClickCallback {
    override fun invoke(
        options: ArrayList<*>,
        quantity: Int,
        skuTotal: String?,
    ) {
        fragment.productDetails.skuTotal = skuTotal
        fragment.productDetails.apply details@{
            val showQuickOrder = fragment.appSettings.quickCheckout?.status == true
            fragment.adapter.apply {
                this.showQuickOrder = showQuickOrder
                this.product = this@details
                // Rows 0, 1 and 5 are redrawn with the new product and quick order flag; row 1 is
                // redrawn again below once the options are stored.
                notifyItemRangeChanged(0, 1)
                notifyItemChanged(1)
                notifyItemChanged(5)
            }
            selectedProductQuantity = quantity
            this.cachedSelectedOptions.clear()
            // Only SelectedOption entries of the untyped list are kept; any other entries are
            // dropped.
            this.cachedSelectedOptions.addAll(options.filterIsInstance<SelectedOption>())
        }
        fragment.adapter.apply {
            product = fragment.productDetails
            notifyItemChanged(1)
        }
        if (refreshOnSelect) fragment.addToCart(true)
    }
}
