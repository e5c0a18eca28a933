/*
 * Static adapters that shape views from plain numbers: rounded backgrounds, image corners, Glide
 * loading, button and title text, and rating bar colours. Every size is given in dp and turned
 * into pixels through View.dp before it is used.
 */
package app.databinding.adapters

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import app.core2.AppTheme

/**
 * The binding adapters the binding classes call from executeBindings. Sizes are in dp.
 */
object BindingAdapters {

    /**
     * Scales by the screen's display metrics, so 2 dp on a screen of density 3.0 gives 6 px.
     */
    private fun View.dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /**
     * A rounded background: fill colour, stroke width and colour, one radius for all corners, or
     * the four corner radii (top-left, top-right, bottom-right, bottom-left) when the radius is 0,
     * and a size: when not 0, the view is that wide and high (a round badge or icon, its text fitted
     * inside).
     */
    @JvmStatic
    fun setBackground(
        view: View, fillColor: Int, strokeWidth: Float, strokeColor: Int, radius: Float,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, size: Int
    ) {
        val background = GradientDrawable()
        background.setColor(fillColor)
        // A width of 0 or less draws no stroke, and the stroke colour is then ignored.
        if (strokeWidth > 0f) {
            background.setStroke(view.dp(strokeWidth).toInt(), strokeColor)
        }
        // A positive radius wins over the four corner values. Example: radius 0 and topLeft 8
        // round only the top-left corner, by 8 dp.
        if (radius > 0f) {
            background.cornerRadius = view.dp(radius)
        } else {
            val tl = view.dp(topLeft)
            val tr = view.dp(topRight)
            val br = view.dp(bottomRight)
            val bl = view.dp(bottomLeft)
            // cornerRadii takes an x and a y radius per corner, in the order top-left, top-right,
            // bottom-right, bottom-left, so each value is given twice to make circular corners.
            background.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
        view.background = background
        // With size 0 the layout's own width and height are kept. When the view has no layout
        // params yet, apply does not run.
        if (size != 0) {
            // The pixel size is truncated: 24 dp at density 2.75 gives 66 px.
            val px = view.dp(size.toFloat()).toInt()
            view.layoutParams = view.layoutParams?.apply { width = px; height = px }
        }
    }

    /**
     * Rounds an image: the radius on every corner, or the top and bottom radii when given.
     */
    @JvmStatic
    fun setImageCorners(view: ImageView, radius: Float, topRadius: Float, bottomRadius: Float) {
        // A top or bottom radius of 0 or less falls back to radius. Example: radius 8, topRadius
        // 12, bottomRadius 0 gives a top of 12 dp and a bottom of 8 dp.
        val top = view.dp(if (topRadius > 0f) topRadius else radius)
        val bottom = view.dp(if (bottomRadius > 0f) bottomRadius else radius)
        if (view is ShapeableImageView) {
            view.shapeAppearanceModel = view.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, top)
                .setTopRightCorner(CornerFamily.ROUNDED, top)
                .setBottomRightCorner(CornerFamily.ROUNDED, bottom)
                .setBottomLeftCorner(CornerFamily.ROUNDED, bottom)
                .build()
        } else {
            view.outlineProvider = object : android.view.ViewOutlineProvider() {
                override fun getOutline(v: View, outline: android.graphics.Outline) {
                    // A round-rect outline takes a single radius, so this path rounds all four
                    // corners by the top value.
                    outline.setRoundRect(0, 0, v.width, v.height, top)
                }
            }
            // Without clipping, the outline only shapes the shadow and the image would still draw
            // square.
            view.clipToOutline = true
        }
    }

    /**
     * Loads an image address into the view, with a placeholder drawable and an error drawable
     * resource (0 for none).
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, errorRes: Int) {
        // A null placeholder shows nothing while the image loads.
        var request = Glide.with(view).load(url).placeholder(placeholder)
        // 0 means no error drawable, so a failed load leaves the placeholder in place.
        if (errorRes != 0) {
            request = request.error(errorRes)
        }
        request.into(view)
    }

    @JvmStatic
    fun setButtonText(view: ElmerioButtonView, text: String?) {
        // Null text becomes an empty string, which clears the button label.
        view.text = text ?: ""
    }

    @JvmStatic
    fun setText(view: ElmerioTextWithIconView, text: String?) {
        view.setTitle(text)
    }

    /**
     * Colours the rating stars with the app's accent colour.
     */
    @JvmStatic
    fun styleRatingBar(view: SimpleRatingBar) {
        // Fill and border share the accent colour, so the stars show no separate outline.
        view.setFillColor(AppTheme.accentColor)
        view.setBorderColor(AppTheme.accentColor)
    }
}
