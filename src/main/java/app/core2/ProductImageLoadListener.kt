/*
 * Acts as a Glide listener that sets a product image's scale type from AppTheme's product styles
 * when a load completes, or shows a placeholder when it fails. Both callbacks return true, which
 * tells Glide the event is handled, so Glide does not update the target and the drawable is set
 * here.
 */
package app.core2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.aloyayri.R
import com.elmerio.models.appArchitecture.ComponentsStyle

class ProductImageLoadListener internal constructor(
    view: ShapeableImageView,
    private val fitXyWhenNormal: Boolean
) : RequestListener<Drawable> {

    private val imageView: ImageView = view

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // A full image type gives FIT_XY only when fitXyWhenNormal is set and the details image
        // size is normal, otherwise CENTER_CROP; any other type gives FIT_CENTER.
        val currentImageScaleType = if (AppTheme.productCellStyle.imageType == ComponentsStyle.ProductCellImageType.full) {
            if (fitXyWhenNormal && AppTheme.productDetailsStyle.imageSize == ComponentsStyle.ProductDetailsImageSize.normal) ImageView.ScaleType.FIT_XY
            else ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.FIT_CENTER
        }
        imageView.scaleType = currentImageScaleType
        imageView.setImageDrawable(resource)
        return true
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageResource(R.drawable.placeholder)
        return true
    }

}
