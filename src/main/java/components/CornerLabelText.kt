/*
 * Holds the state of the label on a corner band: text, size, colour, paint and a vertical offset
 * for drawing.
 */
package components

import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint

/**
 * Text drawn on OfferCornerLabelView's band: the text, its paint, and the baseline offset that
 * centres it vertically, recomputed by update().
 */
class CornerLabelText {
    var text: String? = null
    var textSize: Float = 0F
    var textColor: Int = Color.WHITE
    val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var textOffsetY: Float = 0F

    fun update() {
        val metrics = textPaint.fontMetrics
        // ascent is negative and descent positive, so minus their half-sum moves the baseline down
        // far enough to centre the glyphs on y. For example, ascent -30 and descent 10 give 10.
        // Call update again after changing textPaint's size or typeface.
        textOffsetY = -(metrics.ascent + metrics.descent) / 2F
    }
}
