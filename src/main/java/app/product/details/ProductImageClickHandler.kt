/*
 * A video tap opens its URL through the root view's context; any other tap opens the zoom slider
 * with the product's non-video images, starting at the tapped one.
 */
package app.product.details

import app.core2.openUrl
import app.databinding.ProductDetailsItemBinding
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import com.elmerio.models.ProductDetails

class ProductImageClickHandler(private val binding: ProductDetailsItemBinding, private val details: ProductDetails) : (Int, String, ProductDetails.ImageType) -> Unit {
    /**
     * The start position counts non-video items before the wrapped index: for [photo, video,
     * photo] and index 2, the first two items hold one photo, so the slider opens at 1.
     */
    override fun invoke(index: Int, imageUrl: String, imageType: ProductDetails.ImageType) {
        if (imageType == ProductDetails.ImageType.Video)
            binding.root.context?.let { it.openUrl(imageUrl) }
        else
            details.images?.let { images ->
                if (images.isNotEmpty())
                    // Only non-video items are shown in the zoom slider
                    ImageSliderZoomActivity.start(
                        binding.root.context,
                        images.filter { it.type != ProductDetails.ImageType.Video }.mapTo(ArrayList()) { it.url ?: "" },
                        images.take(index % images.size).count { it.type != ProductDetails.ImageType.Video }
                    )
            }
    }
}
