package app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.adapters.BindingAdapters
import com.google.android.material.imageview.ShapeableImageView

/**
 * Small view helpers used by the product cells.
 */

/** Corner radii for GradientDrawable.setCornerRadii, in its order: top-left, top-right, bottom-right, bottom-left. */
fun cornerAll(leftTop: Float, rightTop: Float, rightBottom: Float, leftBottom: Float): FloatArray =
    floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom)

/** Like [cornerAll], with every corner not given left square. */
fun cornerTop(leftTop: Float = 0f, rightTop: Float = 0f, rightBottom: Float = 0f, leftBottom: Float = 0f): FloatArray =
    cornerAll(leftTop, rightTop, rightBottom, leftBottom)

/** Connects the top or bottom side of [targetId] to a side of [anchorId] with a margin. */
fun constrain(mainLayout: ConstraintLayout, targetId: Int, anchorId: Int, top_bottom: Int, top_bottom_anchor: Int, marginAnchor: Int) {
    ConstraintSet().apply {
        clone(mainLayout)
        connect(targetId, top_bottom, anchorId, top_bottom_anchor, marginAnchor)
        applyTo(mainLayout)
    }
}

/** Connects the start or end side of [targetId] to a side of [anchorId]. */
fun constrainEnd(mainLayout: ConstraintLayout, targetId: Int, anchorId: Int, start_end: Int, start_end_anchor: Int) {
    ConstraintSet().apply {
        clone(mainLayout)
        connect(targetId, start_end, anchorId, start_end_anchor)
        applyTo(mainLayout)
    }
}

fun ImageView.loadImage(url: String?) {
    BindingAdapters.loadImage(this, url, null, 0)
}

/** A colour string such as "#FF0000"; a missing one gives white. */
fun parseColor(color: String?): Int =
    if (color.isNullOrEmpty()) Color.WHITE else Color.parseColor(color)

/** Rounds the two top corners. */
fun ShapeableImageView.roundCorners(leftTop: Float, rightTop: Float) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCornerSize(leftTop)
        .setTopRightCornerSize(rightTop)
        .build()
}

/** Keeps the typeface, changing only its style (Typeface.NORMAL, BOLD...). */
fun TextView.textStyle(style: Int) {
    setTypeface(Typeface.create(typeface, style))
}

/** Rounds the given corners; corners not given are left square. */
fun ShapeableImageView.setCornerRadiiPartial(topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
        .setTopLeftCornerSize(topLeft)
        .setTopRightCornerSize(topRight)
        .setBottomRightCornerSize(bottomRight)
        .setBottomLeftCornerSize(bottomLeft)
        .build()
}
