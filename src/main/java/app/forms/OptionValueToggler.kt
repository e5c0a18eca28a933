/*
 * Adds the value to its option's inputValues or removes it, depending on selected. It then
 * rebuilds the owner's rows through updateAdapterItems and reports calculateFormattedPrice's
 * result to onTotalChanged, passing no flag callback.
 */
package app.forms

import app.core2.OptionValueMatcher
import app.core2.calculateFormattedPrice
import app.core2.updateAdapterItems
import com.elmerio.models.ProductOption.OptionValue

internal class OptionValueToggler(private val owner: ProductOptionsAdapter) : Function2<OptionValue, Boolean, Unit> {
    override fun invoke(it: OptionValue, selected: Boolean) {
        // The value must be in some option's values list, because optIndex is used directly as an
        // index below.
        val optIndex = owner.options.indexOfFirst { opt -> opt.values?.contains(it) == true }
        val options = owner.options
        val serverOptions = owner.serverOptions
        if (selected) {
            options[optIndex].inputValues?.add(it)
        } else {
            // removeAll drops every input entry that OptionValueMatcher accepts for this value,
            // not just the first.
            options[optIndex].inputValues?.removeAll(OptionValueMatcher(it))
        }
        // Rows are refreshed before the price call, and both read the same mutated options list.
        owner.updateAdapterItems(app.core2.filterVisibleOptions(options), app.core2.collectVisibleOptions(options, serverOptions), options)
        owner.onTotalChanged?.invoke(
            calculateFormattedPrice(
                owner.product.customizedSkuQuantity,
                owner.product.selectedProductQuantity,
                owner.price,
                owner.options,
                owner.priceDetails,
                owner.product.selectedProductQuantity,
                owner.priceSettings,
                null
            )
        )
    }

}
