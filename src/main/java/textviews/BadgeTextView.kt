/*
 * Setting minTextSize switches on uniform auto-sizing, with the text size at that moment as the
 * upper bound.
 */
package textviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/** A text view whose text shrinks, down to [minTextSize] sp, to fit its bounds. */
open class BadgeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var minTextSize: Int = 0
        set(value) {
            field = value
            // shrinks from the current text size; the smallest step is 1 px
            val minPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), resources.displayMetrics).toInt()
            // The max is kept at least one pixel above the min, because auto-size rejects a max
            // that is not larger. Changing the text size after this leaves the old ceiling in
            // place. Example: a 14 px text with a 20 px min gives bounds 20 to 21.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this, minPx, maxOf(textSize.toInt(), minPx + 1), 1, TypedValue.COMPLEX_UNIT_PX
            )
        }
}
