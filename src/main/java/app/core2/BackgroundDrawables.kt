package app.core2

import android.graphics.drawable.GradientDrawable

/**
 * A rectangle filled with solidColor, rounded by cornerRadius, with a strokeWidth-pixel border in
 * strokeColor when strokeWidth is above 0.
 */
fun createBackground(
    strokeWidth: Int = 0,
    strokeColor: Int = 0,
    cornerRadius: Float = 0f,
    solidColor: Int = 0,
): GradientDrawable = GradientDrawable().apply {
    if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    this.cornerRadius = cornerRadius
    setColor(solidColor)
}
