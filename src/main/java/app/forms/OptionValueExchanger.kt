/*
 * Applies a changed option value by finding the option whose values contain newOpt and passing it
 * to addOptionValue with the owner's option lists. It then sends calculateFormattedPrice's result
 * to onSelectionChanged, with FlagValueRelay routing flags to onOptionSelected.
 */
package app.forms

import app.core2.calculateFormattedPrice
import com.elmerio.models.ProductOption.OptionValue

internal class OptionValueExchanger(private val owner: ProductOptionsAdapter) : Function2<OptionValue, OptionValue, Unit> {
    override fun invoke(newOpt: OptionValue, oldOpt: OptionValue) {
        // If no option's values contain newOpt, optIndex is -1.
        val optIndex = owner.options.indexOfFirst { it.values?.contains(newOpt) == true }
        app.core2.addOptionValue(owner, newOpt, optIndex, owner.options, owner.serverOptions)
        // Computed after addOptionValue, so the result reflects the new value.
        owner.onSelectionChanged?.invoke(
            calculateFormattedPrice(
                owner.product.customizedSkuQuantity,
                owner.product.selectedProductQuantity,
                owner.price,
                owner.options,
                owner.priceDetails,
                owner.product.selectedProductQuantity,
                owner.priceSettings,
                FlagValueRelay(owner)
            )
        )
    }

}
