package app.productoptions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import app.core2.LayoutSize
import colors.ContextColorUtils
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.timeInputView.TimeView
import utils.DrawableUtils.createGradientDrawable
import app.categories2.appendColoredText
import viewutils.dpToPx
import viewutils.dpToPxFloat
import app.categories2.marginLayoutParams
import app.categories2.setTextStyle

class TimeOptionView(context: Context) : BaseOptionInput(context, 1) {

    lateinit var languageWords: LanguageWords

    internal var onSetTime: ((String, Long) -> Unit)? = null

    private val titleView = TextView(context).apply {
        setTextStyle(1)
        setTextColor(Color.GRAY)
        layoutParams = marginLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    private val timeView = TimeView(context, null).apply {
        layoutParams = marginLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        ).apply {
            val margin = 8f.dpToPx()
            setMargins(margin, margin, margin, margin)
        }
    }

    private val row = LinearLayout(context).apply {
        val borderColor = ContextColorUtils.getColor(context, R.color.lighter_border)
        background = createGradientDrawable(0, 0, -1, 8f.dpToPxFloat()).apply {
            // A resolved color of 0 keeps the drawable's default fill instead of a transparent
            // one.
            if (borderColor != 0) setColor(ColorStateList.valueOf(borderColor))
        }
        weightSum = 2f
        layoutParams = marginLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        ).apply { setMargins(0, 8f.dpToPx(), 0, 0) }

        addView(timeView)
    }

    /**
     * Title must be added before the row so it sits above the time field.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(row)
        layoutParams = marginLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    internal fun setData(item: ProductOption) {
        // Rebound on every setData call, so a recycled view reports times into the latest option
        // only; the text is stored on the option before the outer callback runs.
        timeView.onSetTime = { text, value ->
            item.inputField = text
            onSetTime?.invoke(text, value)
        }
        titleView.text = item.name
        // Only an explicit true marks the option required; null is treated as optional.
        if (item.required == true) {
            titleView.appendColoredText(" *", Color.RED)
        }
        // An empty description counts as absent, so the localized "select_time" hint is used
        // instead.
        timeView.hint =
            item.description
                ?.takeIf(String::isNotEmpty) ?: languageWords.pages.products["select_time"]
        // Written after the hint so an empty inputField still shows the hint.
        timeView.text = item.inputField
    }
}
