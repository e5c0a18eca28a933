/*
 * Holds a label's text and paint for measuring. updateBaseline treats null text as empty and sets
 * baselineOffset to half the height of the measured text bounds.
 */
package app.offer.text

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint

class TextLabelMeasure {

    var text: String? = null

    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    val emptyIndex: Int = -1

    var textX: Float = 0f

    var baselineOffset: Float = 0f

    fun updateBaseline() {
        if (text == null) text = ""

        val rect = Rect()
        paint.getTextBounds(text!!, 0, text!!.length, rect)

        baselineOffset = rect.height() / 2f
    }
}
