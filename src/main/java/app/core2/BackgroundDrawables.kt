/*
 * Builds rectangle backgrounds in code; every argument has a default, so callers name only what
 * they set.
 */
package app.core2

import android.graphics.drawable.GradientDrawable
import utils.DrawableUtils

/**
 * A rectangle filled with solidColor, rounded by cornerRadius, with a strokeWidth-pixel border in
 * strokeColor when strokeWidth is above 0.
 */
fun createBackground(
    strokeWidth: Int = 0,
    strokeColor: Int = 0,
    cornerRadius: Float = 0f,
    solidColor: Int = 0,
): GradientDrawable =
    DrawableUtils.createGradientDrawable(GradientDrawable.RECTANGLE, strokeWidth, strokeColor, cornerRadius).apply {
        // Set after the helper returns, so solidColor replaces any fill the helper chose.
        setColor(solidColor)
    }
