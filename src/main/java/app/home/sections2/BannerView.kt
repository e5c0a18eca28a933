/*
 * Builds a full-width home-page banner that shows one image and hides itself when the settings
 * carry no image. The image view is added once at construction. setData can then be called
 * repeatedly, and each call reapplies visibility, the image height, the padding and, for non-FULL
 * designs, rounded corners.
 */
package app.home.sections2

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import app.core2.LayoutSize
import app.core2.getScreenSize
import viewutils.ViewUtils.frameParams as createLayoutParams
import viewutils.dpToPxFloat
import app.databinding.adapters.BindingAdapters
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel

class BannerView(context: Context) : FrameLayout(context) {

    /**
     * FIT_XY stretches the picture to fill the view, so the height that setData computes decides
     * the shape, not the image's own proportions.
     */
    val imageView = ShapeableImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    init {
        addView(imageView)
        layoutParams = createLayoutParams(
            LayoutSize.FILL,
            LayoutSize.WRAP
        )
    }

    internal fun setData(settings: HomePageModel.Settings?) {
        // ── Image ─────────────────────────────────────────────────────────
        val image = settings?.image
        // A null settings object and a null image both give GONE, so the banner takes no space in
        // the list.
        if (image != null) {
            visibility = VISIBLE
            BindingAdapters.loadImage(imageView, image, null, 0)
        } else {
            visibility = GONE
        }

        // ── Aspect ratio ───────────────────────────────────────────────────
        val ratio = when (settings?.design?.imageDimension) {
            HomePageModel.ImageDimensionDesign.SQUARE      -> 1.6
            HomePageModel.ImageDimensionDesign.RECTANGLE   -> 2.2
            else                                           -> 2.8
        }
        // The height is the second value of getScreenSize() divided by the ratio. For example,
        // 2000 with RECTANGLE (2.2) gives 909 px, and a null design falls through to 2.8.
        val height = (getScreenSize().second / ratio).toInt()
        imageView.layoutParams = createLayoutParams(
            LayoutSize.FILL,
            height = height
        )

        // ── Design style ──────────────────────────────────────────────────
        val pad = dpToPxFloat(16f)
        // FULL keeps the image edge to edge with vertical padding only. Any other value, null
        // included, pads all four sides and rounds the corners.
        when (settings?.design?.bannerDesign) {
            HomePageModel.FixedBannerDesign.FULL -> {
                val p = pad.toInt()
                setPadding(0, p, 0, p)
            }
            else -> {
                val p = pad.toInt()
                setPadding(p, p, p, p)

                val radius = dpToPxFloat(8f)
                // withCornerSize returns a new model, so the result must be assigned back for the
                // 8dp radius to apply.
                imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.withCornerSize(radius)
            }
        }
    }
}
