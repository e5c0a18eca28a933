package app.productoptions

import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

/**
 * Applies a choice made in the bottom sheet back to the row, then dismisses the fragment.
 */
class ValueChangeHandler(private val holder: SelectOptionViewHolder, private val option: ProductOption, private val fragment: SelectOptionBottomSheetFragment) : (ProductOption.OptionValue, ProductOption.OptionValue) -> Unit {
    override fun invoke(newItem: ProductOption.OptionValue, oldItem: ProductOption.OptionValue) {
        holder.binding.secondLabel.text = newItem.name
        // The holder is updated before notifying, so the listener gets the previous value from oldItem.
        holder.selectedValue = newItem
        // Flags are matched by id, because the sheet's values may be different instances from
        // those in option.
        option.values?.find { it.id == newItem.id }?.isSelected = true
        option.values?.find { it.id == oldItem.id }?.isSelected = false
        holder.onOptionSelected?.invoke(newItem, oldItem)
        fragment.dismiss()
    }
}
