/*
 * Builds a GradientDrawable through DrawableUtils, then sets a fill only when a colour is given.
 */
package drawables

import android.graphics.drawable.GradientDrawable
import utils.DrawableUtils

/**
 * A rounded rectangle: optional stroke and fill; a colour of zero leaves that part unset.
 */
fun createRoundedDrawable(
    shape: Int = GradientDrawable.RECTANGLE,
    strokeWidth: Int = 0,
    strokeColor: Int = 0,
    radius: Float = 0f,
    backgroundColor: Int = 0
): GradientDrawable =
    DrawableUtils.createGradientDrawable(shape, strokeWidth, strokeColor, radius).apply {
        // Zero is fully transparent black, so it can't be chosen as a fill here; the drawable
        // keeps whatever fill DrawableUtils gave it.
        if (backgroundColor != 0) setColor(backgroundColor)
    }
