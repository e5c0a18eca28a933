/*
 * Handles a tap on a product media item at a given position. A video opens its URL through
 * openUrl. Any other type opens ImageSliderZoomActivity with the URLs of the product's non-video
 * items and a start index translated into that filtered list. A non-video tap does nothing when
 * the product has no images.
 */
package app.product.details

import android.content.Intent
import app.core2.openUrl
import app.databinding.ProductDetailBinding
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import com.elmerio.models.ProductDetails

class ProductImageTapAction(
    val binding: ProductDetailBinding,
    val product: ProductDetails,
) : (Int, String, ProductDetails.ImageType) -> Unit {
    override operator fun invoke(
        position: Int,
        url: String,
        type: ProductDetails.ImageType,
    ) {
        if (type == ProductDetails.ImageType.Video) {
            binding.root.context?.let { context ->
                context.openUrl(url)
            }

        } else {
            val images: MutableList<ProductDetails.Image>? = product.images;
            if (!images.isNullOrEmpty()) {
                val productImagesUrls = ArrayList<String>();
                var sliderPosition = 0
                // A missing URL is added as an empty string, so the list stays aligned with the
                // non-video items.
                for ((index, image) in images.withIndex()) {
                    // Videos are left out, so the slider gets images only; the tapped position is
                    // shifted by the number of videos before it.
                    if (image.type != ProductDetails.ImageType.Video) {
                        // Example: items [video, image, image] and position 2. Index 1 counts and
                        // index 2 does not, so the slider starts at 1, the tapped image. The
                        // position is taken modulo the list size, so position 5 over 3 items
                        // counts as 2.
                        if (index < position % images.size) sliderPosition++
                        productImagesUrls.add(image.url ?: "")
                    }
                }
                val context = binding.root.context;
                val intent = Intent(context, ImageSliderZoomActivity::class.java)
                intent.putExtra("position", sliderPosition)
                intent.putStringArrayListExtra("images", productImagesUrls)
                context.startActivity(intent)
            }

        }
    }
}
