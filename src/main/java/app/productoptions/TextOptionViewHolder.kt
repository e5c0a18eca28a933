/*
 * Recycler row holder for a free-text option whose input field is set up once at construction.
 * Numeric input is applied when requested. The field becomes either a scrollable multi-line box or
 * a single line.
 */
package app.productoptions

import android.text.InputType
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.EditTextBinding2
import viewutils.dpToPx
import viewutils.ViewUtils.createLayoutParams

class TextOptionViewHolder(
    val binding: EditTextBinding2,
    multiLine: Boolean = false,
    numeric: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {
    var onTextChanged: ((String, Long?) -> Unit)? = null

    init {
        binding.root.layoutParams =
            createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.inputEdit.apply {
            if (numeric) inputType = InputType.TYPE_CLASS_NUMBER
            if (multiLine) {
                // Lets the field scroll its own text inside a scrolling parent
                setOnTouchListener { view, event ->
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // Masking the action drops the pointer-index bits, so any finger lift releases
                    // the parent. Returning false lets the field still handle the event itself.
                    if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    false
                }
                // The box grows with its text from 90dp up to 180dp, and beyond that it scrolls
                // inside.
                minHeight = 90f.dpToPx()
                maxHeight = 180f.dpToPx()
            } else {
                maxLines = 1
                isSingleLine = true
            }
        }
    }
}
