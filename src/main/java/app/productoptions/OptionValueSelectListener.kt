/*
 * Does the same selection swap for a TextOptionView. It clears the old value's flag, sets the new
 * one's, rebuilds the title, refreshes the list and notifies onItemClick.
 */
package app.productoptions

import com.elmerio.models.ProductOption
import com.elmerio.models.ProductOption.OptionValue

class OptionValueSelectListener(private val adapter: TextOptionView, private val option: ProductOption) : Function2<OptionValue, OptionValue, Unit> {
    override operator fun invoke(newItem: OptionValue, oldItem: OptionValue) {
        // Nothing here is caught, unlike in OptionValueChangeListener, so an exception propagates
        // to the adapter that called this.
        oldItem.isSelected = false
        newItem.isSelected = true
        adapter.title.text = adapter.buildLabel(option, newItem.name)
        adapter.adapter.notifyDataSetChanged()
        adapter.onItemClick?.invoke(newItem, oldItem)
    }
}
