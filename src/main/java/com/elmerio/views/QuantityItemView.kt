/*
 * A quantity counter whose plus and minus buttons edit the number text; typed and stepped changes
 * are reported through onChangeQuantity only after a one-second pause. The pending check is a
 * single runnable on a main-thread handler, replaced on each edit.
 */
package com.elmerio.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioCounterEditText
import app.databinding.CounterEditBinding
import app.storage.LanguageWordsStorage

class QuantityItemView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    internal val binding: CounterEditBinding
    internal var maxQuantity: Int = 100
    internal var onChangeQuantity: ((value: Int) -> Unit)? = null
    internal val languageWords: LanguageWords = LanguageWordsStorage(context).getLanguageWords()

    /**
     * The getter reads the edit text, not the backing field, and gives 0 for empty or non-numeric
     * text; the setter writes the text, which also starts the debounce.
     */
    internal var quantity: Int = 0
        get() = binding.counterEdit.text.toString().toIntOrNull() ?: 0
        set(value) {
            field = value
            binding.counterEdit.setText("$value")
        }

    companion object {
        const val defaultFlag = 0
    }
    internal val handler = Handler(Looper.getMainLooper())
    internal var runnable : Runnable = Runnable {};

    internal val editText: ElmerioCounterEditText get() = binding.counterEdit


    init {
        binding = CounterEditBinding.inflate(LayoutInflater.from(context), this, true)

        // Adds one with no upper bound; the debounced check later clamps the result.
        binding.incrementButton.setOnClickListener {
            val currentCount = binding.counterEdit.text.toString().toIntOrNull() ?: 0
            binding.counterEdit.setText("${currentCount + 1}")
        }
        // Debounces edits: every change cancels the pending check and each nonempty change
        // restarts a one-second wait, so only the last value is reported.
        editText.addTextChangedListener { text ->
            handler.removeCallbacks(runnable)
            // Clearing the field cancels the pending check and schedules none, so nothing is
            // reported for empty text.
            if (text.toString().isNotEmpty()){
                runnable = Runnable {
                    val tempCount = editText.text.toString().toIntOrNull() ?: 0
                    if (tempCount in 1..100) {
                        onChangeQuantity?.invoke(tempCount)
                    } else {

                        // Out-of-range values are clamped and written back, e.g. 250 becomes 100
                        // and 0 becomes 1.
                        val valueToSet = when {
                            tempCount < 1 -> 1
                            tempCount > 100 -> 100
                            else -> tempCount
                        }

                        binding.counterEdit.setText("$valueToSet")

                        onChangeQuantity?.invoke(valueToSet)
                    }
                }
                handler.postDelayed(runnable, 1000)
            }
        }
        binding.decrementButton.setOnClickListener {
            val currentCount = binding.counterEdit.text.toString().toIntOrNull() ?: 0
            // Stops at 1, so this button never produces zero or a negative count.
            if (currentCount > 1) {
                binding.counterEdit.setText("${currentCount - 1}")
            }
        }
    }
}
