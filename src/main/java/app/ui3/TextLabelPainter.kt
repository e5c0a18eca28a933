/*
 * Holds a centered text paint and the half-height of its text, which measure derives from the
 * text's pixel bounds.
 */
package app.ui3

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import app.core2.AppTheme
import com.elmerio.models.appArchitecture.enums.getFont

class TextLabelPainter(mode: Int) {
    var textHeight: Float = 0.toFloat()
    // The paint is only created when mode is not 1.
    var paint: Any? = if (mode != 1) TextPaint(Paint.ANTI_ALIAS_FLAG) else null
    var text: String? = null
    var textSize: Float = 0f
    /**
     * Sets alignment, size, color and font, then measures, so textSize and text should be set
     * first. Like measure, it needs a paint, which mode 1 leaves null.
     */
    fun applyFont(context : Context) {
        (this.paint as TextPaint).textAlign = Paint.Align.CENTER
        (this.paint as TextPaint).textSize = textSize
        (this.paint as TextPaint).color = AppTheme.badgeTextColor
        (this.paint as TextPaint).typeface = getFont(context, "DINNextLTArabic-Regular.ttf")
        measure()
    }

    fun measure() {
        // A null text becomes an empty string, which gives empty bounds and a textHeight of 0.
        if (text == null) text = ""
        val r = Rect()
        val text = checkNotNull(text)
        (paint as TextPaint).getTextBounds(text, 0, text.length, r)
        // Half the bound height: bounds 24 pixels tall give 12.
        textHeight = r.height() / 2f
    }
}
