package app.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.widget.TextView
import app.core2.LayoutSize
import app.drawables.constructRectangleDrawable
import app.utils.applyBoldFont
import app.utils.constructConstraintLayoutParams
import viewutils.getPrimaryColor
import app.utils.toDp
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
            applyBoldFont(0)
            gravity = Gravity.CENTER
            // 16 and 8 are converted with toDp before use, so the padding is the same on any
            // screen density.
            val paddingSpace = 16f.toDp()
            val heightSpace = 8f.toDp()

            val primaryColor = getPrimaryColor()
            // The background is a white rectangle whose radius matches the vertical padding.
            val drawable = constructRectangleDrawable(0, 0, Color.WHITE, heightSpace)
            // A primary color of 0 keeps the drawable's default fill
            if (primaryColor != 0) {
                drawable.setColor(ColorStateList.valueOf(primaryColor))
            }
            background = drawable
            setPadding(paddingSpace, heightSpace, paddingSpace, heightSpace)
            layoutParams = constructConstraintLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }
        // Set the layout parameters of the current LoadMoreView
        val space = 16f.toDp()
        val spaceVertical = 8f.toDp()
        // The margins are 16 at the start, top-less sides and bottom, with 8 on top.
        layoutParams = constructConstraintLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply {
            setMargins(space, spaceVertical, space, space)
        }
        addView(loadMoreBtn)

    }

}
