/*
 * Draws one brand cell for a grid: a white rounded card holding a single logo image that fills its
 * width. The image is created and added when the view is built, and setData later loads the
 * brand's logo into it.
 */
package ui.brand

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.widget.ImageView

import com.elmerio.models.Brand

import utils.DrawableUtils

import app.core2.LayoutSize
import app.databinding.adapters.BindingAdapters
import viewutils.ViewUtils.createLayoutParams as LP
import viewutils.dpToPxFloat
import viewutils.toPx as dp2px

class BrandGridItemView(context: Context) : FrameLayout(context) {
    /**
     * Fixed at 80 dp tall so that every cell in the grid has the same image height.
     */
    val logoView: ImageView = createImageView(context).apply {
        layoutParams =
                LP(LayoutSize.FILL, height = (80f).dp2px)
    }

    init {
        addView(logoView)

        val drawable: GradientDrawable = DrawableUtils.createGradientDrawable(0, 0, -1, (8f).dpToPxFloat())
        // -1 is opaque white as an ARGB int.
        drawable.setColor(ColorStateList.valueOf(-1))
        background = drawable

        layoutParams = LP(LayoutSize.FILL, LayoutSize.WRAP)
    }

    internal fun setData(brand: Brand) {
        // When the logo is null, nothing is loaded and the image view is left unchanged.
        brand.logo?.let { BindingAdapters.loadImage(logoView, it, null, 0) }
    }

    private fun createImageView(context: Context): ImageView =
            ImageView(context).apply {
                adjustViewBounds = true
                // Insets the logo 5 dp on every side within its 80 dp box.
                val padding = 5f.dp2px
                setPadding(padding, padding, padding, padding)
            }
}
