/*
 * Span that styles text with a given Typeface, passing the paint to AppUtils for both measuring
 * and drawing so both use the same style.
 */
package app.ui3

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import app.ui.shared.AppUtils

class FontTypefaceSpan(
    private val typeface: Typeface
) : TypefaceSpan("") {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun updateDrawState(ds: TextPaint) {
        AppUtils.applyTypefaceStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        AppUtils.applyTypefaceStyle(paint, typeface)
    }
}
