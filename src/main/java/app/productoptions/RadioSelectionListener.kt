/*
 * Radio-group listener for single-choice options, used by a SelectOptionViewHolder row when kind
 * is 0 and by a RadioGroup inside the bottom sheet fragment for any other kind. Each branch checks
 * the clicked button, finds the value whose id equals checkedId, moves isSelected from the current
 * value to it, notifies with the new and previous values, then stores the new value as current.
 */
package app.productoptions

import android.widget.RadioButton
import android.widget.RadioGroup
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

class RadioSelectionListener(private val kind: Int, private val owner: Any?, private val target: Any?) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                val holder = owner as SelectOptionViewHolder
                val option = target as ProductOption
                holder.binding.root.findViewById<RadioButton>(checkedId)?.apply {
                    isChecked = true
                }
                // A checkedId with no matching value, such as the -1 that RadioGroup reports after
                // its check is cleared, leaves all state unchanged.
                val selected = option.values?.find { it.id == checkedId.toLong() }
                selected?.let {
                    holder.selectedValue.isSelected = false
                    it.isSelected = true
                    // The callback runs before selectedValue is replaced, so its second argument
                    // is still the previous choice.
                    holder.onOptionSelected?.invoke(it, holder.selectedValue)
                    holder.selectedValue = it
                }
            }

            else -> {
                val view = owner as RadioGroup
                val fragment = target as SelectOptionBottomSheetFragment
                view.findViewById<RadioButton>(checkedId)?.apply {
                    isChecked = true
                }
                val selected = fragment.item.values?.find { it.id == checkedId.toLong() }
                selected?.let {
                    fragment.oldItem.isSelected = false
                    it.isSelected = true
                    // As in the row branch, oldItem is passed before being overwritten, so
                    // listeners see the previous choice.
                    fragment.onOptionSelected?.invoke(it, fragment.oldItem)
                    fragment.oldItem = it
                }
            }
        }
    }
}
