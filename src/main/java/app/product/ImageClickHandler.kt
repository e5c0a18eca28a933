/*
 * Forwards a url and type to ProductImageAdapter's onImageClick with a fixed position; a null
 * callback does nothing.
 */
package app.product

import com.elmerio.models.ProductDetails

internal class ImageClickHandler(
    val adapter: ProductImageAdapter,
    val position: Int
) : (String, ProductDetails.ImageType) -> Unit {
    override fun invoke(url: String, type: ProductDetails.ImageType) {
        adapter.onImageClick?.invoke(position, url, type)
    }
}
