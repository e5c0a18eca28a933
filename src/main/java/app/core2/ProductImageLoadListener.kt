package app.core2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.ComponentsStyle

class ProductImageLoadListener internal constructor(
    view: ShapeableImageView,
    private val fitXyWhenNormal: Boolean
) : v8.e_2<Drawable> {

    private val imageView: ImageView = view

    override fun a(resource: Drawable, model: Any, dataSource: g8.a_2): Boolean {
        // Full-bleed cells crop to fill, or stretch with FIT_XY when requested and the details
        // image size is normal; other cell types fit the whole image inside.
        val currentImageScaleType = if (AppTheme.productCellStyle.imageType == ComponentsStyle.ProductCellImageType.full) {
            if (fitXyWhenNormal && AppTheme.productDetailsStyle.imageSize == ComponentsStyle.ProductDetailsImageSize.normal) ImageView.ScaleType.FIT_XY
            else ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.FIT_CENTER
        }
        imageView.scaleType = currentImageScaleType
        imageView.setImageDrawable(resource)
        // Returning true tells Glide the drawable was already set here, so it does not set it on
        // the target itself.
        return true
    }

    /**
     * On failure the placeholder is shown centred without scaling, and true stops Glide's own
     * error handling.
     */
    override fun b(e: GlideException?, target: w8.f_2<Drawable>): Boolean {
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageResource(R.drawable.placeholder)
        return true
    }

}
