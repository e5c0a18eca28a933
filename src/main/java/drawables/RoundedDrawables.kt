package drawables

import android.graphics.drawable.GradientDrawable

/**
 * A rounded rectangle: optional stroke and fill; a colour of zero leaves that part unset.
 */
fun createRoundedDrawable(
    shape: Int = GradientDrawable.RECTANGLE,
    strokeWidth: Int = 0,
    strokeColor: Int = 0,
    radius: Float = 0f,
    backgroundColor: Int = 0
): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = shape
    if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor)
    drawable.cornerRadius = radius
    if (backgroundColor != 0) drawable.setColor(backgroundColor)
    return drawable
}
