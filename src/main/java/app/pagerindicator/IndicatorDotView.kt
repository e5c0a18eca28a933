/*
 * Draws one pager-indicator dot as a ConstraintLayout with a gradient background. setActive
 * switches the fill between the theme color and gray. For the animated dot style it also widens
 * the dot while active. The style is read from AppTheme on each call, so every dot follows the
 * current theme setting.
 */
package app.pagerindicator

import android.content.Context
import android.content.res.ColorStateList
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat as ContextColorUtils
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.core2.AppTheme
import utils.DrawableUtils
import viewutils.ViewUtils

class IndicatorDotView(context: Context) : ConstraintLayout(context) {

    init {
        // Animated-style dots start 8 dp square and other styles 6 dp; only the animated style is
        // resized later.
        val width = if(AppTheme.sliderIndicatorType == ComponentsStyle.IndicatorType.dotedAnimation) ViewUtils.dpToPx(8f) else ViewUtils.dpToPx(6f)
        layoutParams = ViewUtils.createLayoutParams(width = width, height = width)
        val color = ContextColorUtils.getColor(context, R.color.gray_DD)
        val drawable = DrawableUtils.createGradientDrawable(0, 0, -1, ViewUtils.dpToPxFloat(180f))
        if (color != 0) {
            drawable.setColor(ColorStateList.valueOf(color))
        }
        background = drawable
    }

    fun setActive(active:Boolean){
        // Animated dots stretch while active
        val color = if(active) {
            if(AppTheme.sliderIndicatorType == ComponentsStyle.IndicatorType.dotedAnimation)
                // Only the width changes and the height stays at 8 dp from init, so an active
                // animated dot is 16 by 8 dp.
                ViewUtils.setWidth(ViewUtils.dpToPx(16f),this)
            ViewUtils.themeColor()
        } else {
            if(AppTheme.sliderIndicatorType == ComponentsStyle.IndicatorType.dotedAnimation)
                ViewUtils.setWidth(ViewUtils.dpToPx(8f),this)
            ContextColorUtils.getColor(context, R.color.gray_DD)
        }
        val drawable = DrawableUtils.createGradientDrawable(0, 0, -1, ViewUtils.dpToPxFloat(180f))
        if (color != 0) {
            drawable.setColor(ColorStateList.valueOf(color))
        }
        background = drawable
    }
}
