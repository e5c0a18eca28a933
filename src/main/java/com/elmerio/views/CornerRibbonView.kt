/*
 * Draws a diagonal corner ribbon carrying a text label inside a square view. onMeasure derives a
 * base size from the offset, gap, padding and text size, and sets each side to that size times √2.
 * onDraw moves to the square's centre, rotates according to mirroring and the app-wide badge
 * placement, fills a slanted band and draws the text on it. updateRibbon changes the text, text
 * size, offset and mirroring, but the size only changes at the next onMeasure.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.core2.AppTheme.badgeBackgroundColor
import app.core2.AppTheme.productCellStyle
import viewutils.dpToPx
import kotlin.math.sqrt
import app.ui3.TextLabelPainter

class CornerRibbonView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        @JvmStatic
        fun updateRibbon(view: CornerRibbonView, offerTitle: String, mirrored: Boolean) {
            val textSize = 12f.dpToPx()
            val offset = 45f.dpToPx()
            with(view) {
                ribbonOffset = offset
                this.mirrored = mirrored
                with(textDrawer) {
                    text = offerTitle
                    this.textSize = textSize.toFloat()
                    applyFont(view.context)
                    measure()
                }
            }
        }
    }

    private val sqrt2 = sqrt(2.0).toFloat()
    private var ribbonOffset = 45f.dpToPx()
    private val strokeGap = 4f.dpToPx()
    private val padding = 8f.dpToPx()
    private val textDrawer: TextLabelPainter =
        TextLabelPainter(0).apply {
            textSize = 10f.dpToPx().toFloat()
            applyFont(context)
            measure()
        }
    private var size = 0
    private var fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        isAntiAlias = true
        color = badgeBackgroundColor
    }
    private var mirrored = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The view is size·√2 wide, so size/√2 is half the width; translating by it moves the
        // origin to the square's centre.
        val x = size / sqrt2
        val y = x
        val isTop = productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top // -1f mean top else bottom
        val factor = if (isTop) -1f else 1f
        canvas.save()
        canvas.translate(x, y)
        if (mirrored) {
            if (isTop) canvas.rotate(45f) else canvas.rotate(135f)
        } else {
            if (isTop) canvas.rotate(-45f) else canvas.rotate(-135f)
        }
        // Traces a parallelogram: the baseline runs from -size to size, then the edge rises by the
        // band height and shifts sideways by the same amount, giving 45° ends. At 1 px per dp with
        // a 12 px text, the offset is -(4+8+12) = -24.
        Path().apply {
            moveTo(-size.toFloat(), 0f)
            lineTo(size.toFloat(), 0f)
            val offset = ((strokeGap + padding + textDrawer.textSize).toInt()) * -1
            lineTo(size.toFloat() + offset, offset.toFloat())
            lineTo(-size.toFloat() + offset, offset.toFloat())
            close()
            canvas.drawPath(this, fillPaint)
        }
        val factor2 =
            if (isTop) 2f else 5f // 2f mean the offset movement when top and 5f mean the offset movement when bottom
        // For bottom placement the ±135° turn would leave the text upside down, so a further ±179°
        // turn flips it. After the flip the band lies on the positive side, which is why factor is
        // +1.
        if (!isTop) {
            if (mirrored) canvas.rotate(179f) else canvas.rotate(-179f)
        }
        canvas.drawText(
            textDrawer.text!!,
            /*x=*/
            0f,
            /*y=*/
            (textDrawer.textSize / factor2 + padding) * factor + textDrawer.textHeight,
            /*paint=*/
            textDrawer.paint as Paint,
        )
        // Restores the canvas to its state from the save call, undoing both the translate and
        // every rotate.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example at 1 px per dp after updateRibbon with a 12 px text: (45+4+8+12)·1.1 = 75.9,
        // which truncates to 75. The side is then 75·1.414 ≈ 106 px.
        size = ((ribbonOffset + strokeGap + padding + textDrawer.textSize) * 1.1f).toInt()
        val w = (size * sqrt2).toInt()
        setMeasuredDimension(w, w)
    }

}
