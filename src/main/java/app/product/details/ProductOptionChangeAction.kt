/*
 * Scrolls the holder's related list to a position taken from the selected option value's id. When
 * that id is null, it scrolls to 0.
 */
package app.product.details

import com.elmerio.models.ProductOption

class ProductOptionChangeAction(
    val holder: ProductOptionsHolder
) : Function2<ProductOption.OptionValue, ProductOption.OptionValue, Unit> {
    override operator fun invoke(selectedValue: ProductOption.OptionValue, index: ProductOption.OptionValue) {
        val view = holder.binding.relatedList;
        val id = selectedValue.id?.toInt() ?: 0;
        view.smoothScrollToPosition(id)
    }
}
