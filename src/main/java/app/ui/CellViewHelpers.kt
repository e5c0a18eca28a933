/*
 * Top-level helpers for building product cells. The corner, constraint, image and colour helpers
 * forward to ViewUtils, while the rounding and text-style extensions change the view directly.
 * None of them keeps state, so they can be called in any order while a cell is bound.
 */
package app.ui

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import viewutils.ViewUtils

/**
 * Small view helpers used by the product cells.
 */

/** Corner radii for GradientDrawable.setCornerRadii, in its order: top-left, top-right, bottom-right, bottom-left. */
fun cornerAll(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float): FloatArray =
    ViewUtils.cornerRadii(leftTop, rightTop, rightBottom, leftBottom)

/** Like [cornerAll], with every corner not given left square. */
fun cornerTop(leftTop: Float = 0f, rightTop: Float = 0f, rightBottom: Float = 0f, leftBottom: Float = 0f): FloatArray =
    cornerAll(leftTop, rightTop, rightBottom, leftBottom)

/** Connects the top or bottom side of [targetId] to a side of [anchorId] with a margin. */
fun constrain(mainLayout: ConstraintLayout, targetId: Int, anchorId: Int, top_bottom: Int, top_bottom_anchor: Int, marginAnchor: Int) =
    ViewUtils.connectWithMargin(mainLayout, targetId, anchorId, top_bottom, top_bottom_anchor, marginAnchor)

/** Connects the start or end side of [targetId] to a side of [anchorId]. */
fun constrainEnd(mainLayout: ConstraintLayout, targetId: Int, anchorId: Int, start_end: Int, start_end_anchor: Int) =
    ViewUtils.connectSides(mainLayout, targetId, anchorId, start_end, start_end_anchor)

/**
 * Loads the url into this image view through ViewUtils, which decides how a null url is shown.
 */
fun ImageView.loadImage(url: String?) = ViewUtils.loadImage(this, url)

/** A colour string such as "#FF0000"; a missing one gives white. */
fun parseColor(color: String?): Int = ViewUtils.parseColor(color)

/** Rounds the two top corners. */
fun ShapeableImageView.roundCorners(leftTop: Float, rightTop: Float) {
    // The shape model can't be changed in place, so a copy is built. The bottom corners keep their
    // current sizes, and the sizes are in pixels.
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCornerSize(leftTop)
        .setTopRightCornerSize(rightTop)
        .build()
}

/** Keeps the typeface, changing only its style (Typeface.NORMAL, BOLD...). */
fun TextView.textStyle(style: Int) {
    // Typeface.create derives the styled variant from the current face and falls back to the
    // default family when typeface is null. Example: textStyle(Typeface.BOLD) turns a regular face
    // bold.
    setTypeface(Typeface.create(typeface, style))
}

/** Rounds the given corners; corners not given are left square. */
fun ShapeableImageView.setCornerRadiiPartial(topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f) =
    ViewUtils.setCornerRadii(this, topLeft, topRight, bottomRight, bottomLeft)
