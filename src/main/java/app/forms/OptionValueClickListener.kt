/*
 * Handles a tap on an option value row for OptionValueAdapter or TextOptionValueAdapter, chosen by
 * type, with the same logic in both branches.
 */
package app.forms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductOption

/**
 * Click listener for option value items.
 *
 * A [type] of 0 serves [OptionValueAdapter], any other value [TextOptionValueAdapter].
 */
class OptionValueClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val value: ProductOption.OptionValue,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val optionAdapter = adapter as OptionValueAdapter
                val previousValue = optionAdapter.selectedValue
                // Fires only when the tapped value differs from selectedValue or its row is not
                // flagged isSelected, so tapping the current, flagged value does nothing.
                if (previousValue != value || !optionAdapter.items[position].isSelected) {
                    // The listener runs before selectedValue changes, so the adapter still holds
                    // the previous value during the call; no isSelected flag is changed here.
                    optionAdapter.selectionListener?.invoke(value, previousValue)
                    optionAdapter.selectedValue = value
                }
            }
            else -> {
                val textAdapter = adapter as TextOptionValueAdapter
                val previousValue = textAdapter.selectedValue
                if (previousValue != value || !textAdapter.items[position].isSelected) {
                    textAdapter.selectionListener?.invoke(value, previousValue)
                    textAdapter.selectedValue = value
                }
            }
        }
    }
}
