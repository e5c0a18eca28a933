/*
 * A centred text tab built in code. select() paints white text over an 8 dp rounded fill in the
 * theme's primary colour, and there is no matching deselect in this class.
 */
package tabs

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.core2.AppTheme
import drawables.createRoundedDrawable
import viewutils.dpToPx

/**
 * One tab of TabView; select() gives it the selected look, TabView resets the others.
 */
class TabItemView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
    }

    fun select() {
        setTextColor(Color.WHITE)
        // The radius is rounded from dp to whole pixels, then turned back into a float for the
        // drawable.
        background = createRoundedDrawable(backgroundColor = AppTheme.primaryColor, radius = 8F.dpToPx().toFloat())
    }
}
