/*
 * Handles a selection change from a SelectableOptionView's adapter. It moves the selected flag
 * from the old value to the new one, rebuilds the parent's title with the new name, redraws the
 * list and passes both values to the parent's onItemClick.
 */
package app.productoptions

import com.elmerio.models.ProductOption
import com.elmerio.models.ProductOption.OptionValue

class OptionValueChangeListener(private val parent: SelectableOptionView, private val option: ProductOption) : Function2<OptionValue, OptionValue, Unit> {
    override operator fun invoke(newItem: OptionValue, oldItem: OptionValue) {
        // Any exception in these steps is printed and swallowed, so if an earlier step throws, the
        // later steps and onItemClick are skipped.
        try {
            oldItem.isSelected = false
            newItem.isSelected = true
            parent.title.text = parent.buildLabel(option, newItem.name)
            parent.adapter.notifyDataSetChanged()
            parent.onItemClick?.invoke(newItem, oldItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
