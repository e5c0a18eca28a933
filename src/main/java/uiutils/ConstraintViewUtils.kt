/*
 * Small ConstraintLayout and text helpers. Sizes go through ViewUtils.toParamSize, and constraint
 * edits go through ViewUtils.connectSides, which clones the layout's constraints, changes one and
 * applies them back.
 */
package uiutils

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core2.LayoutSize
import viewutils.ViewUtils

/** Layout params for a ConstraintLayout child; a size given as [LayoutSize.NONE] takes [width] or [height] (0 = match constraint). */
fun createLayoutParams(
    widthSize: LayoutSize = LayoutSize.NONE,
    heightSize: LayoutSize = LayoutSize.NONE,
    width: Int = 0,
    height: Int = 0,
    marginTop: Int = 0,
    marginBottom: Int = 0,
): ConstraintLayout.LayoutParams =
    ConstraintLayout.LayoutParams(ViewUtils.toParamSize(widthSize, width), ViewUtils.toParamSize(heightSize, height)).apply {
        // Only the top and bottom margins are set; start and end stay at zero.
        topMargin = marginTop
        bottomMargin = marginBottom
    }

/** Lays the text out in [layoutDirection] (View.LAYOUT_DIRECTION_RTL or _LTR). */
fun TextView.applyTextDirection(layoutDirection: Int) {
    this.layoutDirection = layoutDirection
    // Text direction follows the layout direction. Any value other than RTL, including inherit or
    // locale, becomes LTR text.
    textDirection = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
}

/** Ties [side] of the child [viewId] to [targetSide] of [targetId] (a child id or ConstraintSet.PARENT_ID). */
fun ConstraintLayout.connectConstraint(viewId: Int, targetId: Int, side: Int, targetSide: Int) =
    ViewUtils.connectSides(this, viewId, targetId, side, targetSide)
