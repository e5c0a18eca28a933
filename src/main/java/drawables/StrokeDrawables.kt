/*
 * Creates a new filled and bordered rectangle on every call. radius takes any Number and is turned
 * into a float, so 8 and 8.5 both work.
 */
package drawables

import android.graphics.drawable.GradientDrawable

/** A rectangle filled with [fillColor], with a [strokeWidth] px border in [strokeColor] and corners of [radius] px. */
fun getStrokeDrawable(strokeWidth: Int, strokeColor: Int, fillColor: Int, radius: Number): GradientDrawable =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        setStroke(strokeWidth, strokeColor)
        cornerRadius = radius.toFloat()
    }
