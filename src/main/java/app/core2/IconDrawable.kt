/*
 * Draws one glyph from the sallaicons.ttf icon font as a Drawable: the constructor configures a
 * single Paint once, draw turns iconCodePoint into text positioned within the bounds, and setAlpha
 * changes that same Paint.
 */
package app.core2

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.elmerio.models.appArchitecture.enums.getFont

class IconDrawable(context: Context, val iconCodePoint: Int, color: Int, textSize: Float) :
    Drawable() {
    val iconPaint: Paint = Paint()

    init {
        iconPaint.textSize = textSize
        iconPaint.typeface = getFont(context, "sallaicons.ttf")
        iconPaint.isAntiAlias = true
        iconPaint.style = Paint.Style.FILL
        iconPaint.textAlign = Paint.Align.CENTER
        iconPaint.color = color
    }

    override fun draw(canvas: Canvas) {
        // toChars yields a surrogate pair for code points above 0xFFFF.
        val charsString = String(Character.toChars(iconCodePoint))
        // Center alignment puts x at mid-width; the baseline sits at height/1.2, for example 100
        // px for bounds 120 px high.
        canvas.drawText(
            charsString,
            bounds.width() / 2.0f,
            bounds.height() / 1.2f,
            iconPaint
        )
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        iconPaint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
    }
}
