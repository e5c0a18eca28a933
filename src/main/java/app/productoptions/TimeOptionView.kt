/*
 * Option input that stacks a grey title above a time picker set in a bordered, rounded row.
 * setData binds a ProductOption. The title gets a red asterisk when required is true. The hint
 * falls back to a localized word when the description is null or empty. A chosen time is written
 * to the option's inputField before onSetTime receives it with the option id. languageWords must
 * be assigned before setData whenever the description is null or empty, because only that case
 * reads the lateinit property.
 */
package app.productoptions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import app.core2.LayoutSize
import androidx.core.content.ContextCompat
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.timeInputView.TimeView
import utils.DrawableUtils.createGradientDrawable
import viewutils.appendColoredText
import viewutils.dpToPx
import viewutils.dpToPxFloat
import viewutils.ViewUtils
import viewutils.ViewUtils.createLayoutParams

class TimeOptionView(context: Context) : BaseOptionInput(context, 1) {

    lateinit var languageWords: LanguageWords

    internal var onSetTime: ((String, Long?) -> Unit)? = null

    private val titleView = TextView(context).apply {
        ViewUtils.setTextWeight(this, 1)
        setTextColor(Color.GRAY)
        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    private val timeView = TimeView(context, null).apply {
        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        ).apply {
            val margin = 8f.dpToPx()
            setMargins(margin, margin, margin, margin)
        }
    }

    private val row = LinearLayout(context).apply {
        val borderColor = ContextCompat.getColor(context, R.color.lighter_border)
        background = createGradientDrawable(0, 0, -1, 8f.dpToPxFloat()).apply {
            // A color int of 0 is fully transparent, so in that case the drawable keeps its own
            // color.
            if (borderColor != 0) setColor(ColorStateList.valueOf(borderColor))
        }
        weightSum = 2f
        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        ).apply { setMargins(0, 8f.dpToPx(), 0, 0) }

        addView(timeView)
    }

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(row)
        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    internal fun setData(item: ProductOption) {
        // Each call replaces the picker's callback, so a reused view writes only into the option
        // bound most recently.
        timeView.onSetTime = { text ->
            item.inputField = text
            onSetTime?.invoke(text, item.id)
        }
        titleView.text = item.name
        if (item.required == true) {
            titleView.appendColoredText(" *", Color.RED)
        }
        timeView.setHint(
            item.description
                ?.takeIf(String::isNotEmpty) ?: languageWords.pages.products["select_time"])
        timeView.setText(item.inputField)
    }
}
