/*
 * Builds a full-width tile with a stretched image and a centred white 22sp label that fills the
 * tile. The image is added first, so the label draws over it.
 */
package app.home.sections2

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.core2.LayoutSize
import app.core2.getScreenSize
import app.core2.isTablet
import viewutils.ViewUtils.createLayoutParams
import com.elmerio.views.widgets.ElmerioTextView

class OverlayTileView(context: Context) : FrameLayout(context) {

    val image = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    val label = ElmerioTextView(context, null).apply {
        textSize = 22f
        gravity  = Gravity.CENTER
        setTextColor(Color.WHITE)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER)
    }

    init {
        addView(image)
        addView(label)
        // Tablets get the second screen value divided by 1.5, and other devices get half of it.
        // For example, 1800 gives 1200 px on a tablet and 900 px otherwise.
        val height = if (context.isTablet())
            (getScreenSize().second / 1.5).toInt()
        else
            getScreenSize().second / 2
        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            height = height
        )
    }
}
