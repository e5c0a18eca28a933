/*
 * Multi-select callback that sets the selected flag on the value in holder.options with a matching
 * id, shows all selected names in the second label, and forwards the change to onSelectionChanged.
 */
package app.productoptions

import com.elmerio.models.ProductOption

class OptionSelectionHandler(private val holder: OptionValueViewHolder) : (ProductOption.OptionValue, Boolean) -> Unit {
    override fun invoke(selectedItem: ProductOption.OptionValue, selected: Boolean) {
        holder.binding.secondLabel.text = holder.languageWords.common.elements["select"]
        val match = holder.options.find { it.id == (selectedItem.id) }
        match?.isSelected = selected
        holder.binding.secondLabel.text = holder.joinSelectedNames(ArrayList(holder.options.filter { it.isSelected }))
        holder.onSelectionChanged?.invoke(selectedItem, selected)
    }
}
