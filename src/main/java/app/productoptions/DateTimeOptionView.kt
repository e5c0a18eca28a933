/*
 * A vertical form row for an option that needs a date and a time, with the same gray title and
 * rounded, padded box as the date-only row. setData gives the inner DateTimeInputContainer an
 * OptionActionHandler of kind 1, which calls onSetTime with the text and the option's id. A null
 * option is accepted: the handler is still set, the id passed is null and the title is cleared.
 * Only a non-null option configures the inner date view, and only non-empty input presets the
 * container's date.
 */
package app.productoptions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.core2.LayoutSize
import utils.DrawableUtils
import viewutils.ViewUtils
import viewutils.ViewUtils.createLayoutParams
import viewutils.dpToPx
import viewutils.dpToPxFloat
import com.elmerio.aloyayri.R
import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer
import com.elmerio.models.ProductOption

@SuppressLint("ViewConstructor")
class DateTimeOptionView(context: Context) : LinearLayoutCompat(context, null) {
    private val titleView: TextView = TextView(context).apply {
        setTextColor(Color.GRAY)
        ViewUtils.setTextWeight(this, 1)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    private val timeContainer: DateTimeInputContainer = DateTimeInputContainer(context, null).apply {

        val color = ContextCompat.getColor(context, R.color.lighter_border)
        val drawable = DrawableUtils.createGradientDrawable(0, 0, Color.WHITE, 8.0f.dpToPxFloat()).apply {
            if (color != 0) {
                setColor(ColorStateList.valueOf(color))
            }
        }

        background = drawable

        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply {
            setMargins(0, 8.0f.dpToPx(), 0, 0) // space between title and box
        }

        val padding = 8.0f.dpToPx()
        setPadding(padding, padding, padding, padding)
    }
    /**
     * Receives the entered text and the option id, or null when setData was given no option.
     */
    internal var onSetTime: ((String, Long?) -> Unit)? = null

    internal fun setData(option: ProductOption?) {
        // Kind 1 casts its target as nullable, unlike kinds 0 and 2, which is why a null option is
        // allowed here.
        timeContainer.onSetTime = OptionActionHandler(1, this, option)
        option?.let {
            timeContainer.getBinding().dateView.setData(option)
        }
        titleView.text = option?.name
        // False both for a null option and for empty input; in either case any date already in the
        // container stays as it was.
        if (option?.inputField?.isNotEmpty() == true)
            timeContainer.setDate(option.inputField?:"")
    }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(timeContainer)
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
