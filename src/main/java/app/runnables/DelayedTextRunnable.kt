/*
 * Reads the quantity field's text when run and reports a number in 1..100 to onChangeQuantity.
 */
package app.runnables

import android.text.Editable
import app.databinding.CounterEditBinding
import com.elmerio.views.QuantityItemView

/**
 * Posted by the quantity field's watcher: reports the typed quantity, first clamping it to
 * 1..100 in the field.
 */
class DelayedTextRunnable(
    private val editable: Editable?,
    private val editor: QuantityItemView,
    private val binding: CounterEditBinding,
    private val kind: Int,
    private val flags: Int,
) : Runnable {
    override fun run() {
        // Empty or non-numeric text reads as 0 and ends up as 1.
        val quantity = editable.toString().toIntOrNull() ?: 0
        if (quantity in 1..100) {
            editor.onChangeQuantity?.invoke(quantity)
        } else {
            // Example: "250" rewrites the field to "100" and reports 100.
            val clamped = quantity.coerceIn(1, 100)
            binding.counterEdit.setText("$clamped")
            editor.onChangeQuantity?.invoke(clamped)
        }
    }
}
