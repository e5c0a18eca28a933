/*
 * Prepares a cart line for the product options sheet and shows it: the selected quantity and a
 * one-image list are set on the details, which are then packed into the sheet's arguments.
 */
package app.cart.actions

import app.store.sheets.GeneralDispatcher
import app.ui.handlers.ActionHandler
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.ProductDetails

class ShowProductOptionsHandler(private val fragment: CartFragment) :
    Function1<ProductDetails, Unit> {
    override fun invoke(details: ProductDetails) {
        val quantity = details.quantity
        // A null line quantity starts the sheet at 1. These edits change the passed object itself,
        // not a copy.
        details.selectedProductQuantity = quantity ?: 1
        // Any earlier image list is replaced by a single entry built from the line's image field.
        details.images = arrayListOf(
            ProductDetails.Image(
                null,
                details.image,
                null,
                null,
                null,
                null
            )
        )
        val sheetFragment = ProductOptionSheetFragment()
        sheetFragment.onItemSelected = ActionHandler(13, fragment, sheetFragment)
        val arguments = GeneralDispatcher.buildProductDetailsExtras(details, false)
        sheetFragment.setArguments(arguments)
        // This sheet uses the parent fragment manager, while the coupon and special-price sheets
        // use the cart fragment's child manager.
        sheetFragment.show(
            fragment.parentFragmentManager,
            "ProductOptionSheetFragment"
        )
    }
}
