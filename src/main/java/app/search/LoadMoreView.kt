package app.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import utils.DrawableUtils.createGradientDrawable
import viewutils.ViewUtils
import viewutils.getPrimaryColor
import viewutils.dpToPx
import com.elmerio.models.LanguageWords
import javax.inject.Inject

class LoadMoreView(context: Context) : HiltConstraintLayout(context, 0) {

    /**
     * languageWords must be injected before the init block below reads it.
     */
    @Inject
    lateinit var languageWords: LanguageWords
    init {

        // Create and set up the load more button
        val loadMoreBtn = TextView(context).apply {
            id = generateViewId()
            setTextColor(Color.WHITE)
            setTextSize(18f)
            // If the map has no "load_more" entry, the button text is null.
            text = languageWords.common.elements["load_more"]
            includeFontPadding = false
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            ViewUtils.setTextWeight(this, 1)
            gravity = Gravity.CENTER
            // 16 and 8 are converted with dpToPx before use, so the padding is the same on any
            // screen density.
            val paddingSpace = 16f.dpToPx()
            val heightSpace = 8f.dpToPx()

            val primaryColor = getPrimaryColor()
            // The background is a white rectangle whose radius matches the vertical padding.
            val drawable = createGradientDrawable(0, 0, Color.WHITE, heightSpace.toFloat())
            // A primary color of 0 keeps the drawable's default fill
            if (primaryColor != 0) {
                drawable.setColor(ColorStateList.valueOf(primaryColor))
            }
            background = drawable
            setPadding(paddingSpace, heightSpace, paddingSpace, heightSpace)
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        }
        // Set the layout parameters of the current LoadMoreView
        val space = 16f.dpToPx()
        val spaceVertical = 8f.dpToPx()
        // The margins are 16 at the start, top-less sides and bottom, with 8 on top.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(space, spaceVertical, space, space)
        }
        addView(loadMoreBtn)

    }

}
