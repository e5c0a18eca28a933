package com.elmerio.views.offerComponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.getFont
import components.CornerLabelText
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.math.sqrt
import viewutils.dpToPx

@AndroidEntryPoint
class OfferCornerLabelView constructor(
        context: Context, attrs: AttributeSet?
): Hilt_OfferCornerLabelView(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    private val paint: Paint = Paint()
    private val label: CornerLabelText = CornerLabelText()
    private var measuredSize: Int = 0
    /**
     * Converts between a square's side and its diagonal, because the band is drawn rotated by 45
     * degrees.
     */
    private val sqrt2: Float = sqrt(2.0).toFloat()
    // 22dp - corner size
    private val cornerSize = dpToPx(22F)
    // 4dp - label padding
    private val labelPadding = dpToPx(4F)
    // 8dp - normal padding
    private val textPadding = dpToPx(8F)

    init {
        label.apply {
            label.text = (languageWords.pages.products as HashMap<String, Any>)["special_offer"] as String?
            label.textSize = dpToPx(10F).toFloat()
            val textPaint = label.textPaint
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.textSize = textSize
            textPaint.color = textColor
            textPaint.typeface = getFont(context, "DINNextLTArabic-Regular.ttf")
            update()
            update()
        }

        paint.apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            isAntiAlias = true
            color = -1876643 // #E35D5D
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the origin inward along the diagonal by measuredSize/sqrt2 on each axis (88/1.414
        // ≈ 62 in the example), which is the centre of the 124 side.
        val offset = measuredSize / sqrt2
        canvas.save()
        canvas.translate(offset, offset)
        // For the Arabic locale the rotation is mirrored, so the band crosses the opposite corner.
        if (Locale.getDefault().language == "ar")
            canvas.rotate(-45F)
        else
            canvas.rotate(45F)
        val path = Path()
        path.moveTo(-measuredSize.toFloat(), 0F)
        path.lineTo(measuredSize.toFloat(), 0F)
        // Band thickness, truncated to whole pixels.
        val labelHeight = (labelPadding + textPadding + label.textSize).toInt()
        // The band is built on negative y (above the rotated axis), and its top edge is shifted by
        // the band thickness.
        path.lineTo(measuredSize + (1F * labelHeight * -1), (1F * labelHeight * -1))
        path.lineTo((-measuredSize + (1F * labelHeight * -1)), (1F * labelHeight * -1))
        path.close()
        canvas.drawPath(path, paint)
        label.apply {
            // Throws if "special_offer" is absent from the product words, because text is then
            // null.
            canvas.drawText(text!!, 0F, textOffsetY + (textPadding + (textSize / 2)) * -1, textPaint)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // measuredSize is half the band's length along the diagonal, and the view side is that
        // length times sqrt2. At density 2: 44 + 8 + 16 + 20 = 88, giving a side of 124.
        measuredSize = (cornerSize + labelPadding + textPadding + label.textSize).toInt()
        val size = (measuredSize * sqrt2).toInt()
        setMeasuredDimension(size, size)
    }

}
