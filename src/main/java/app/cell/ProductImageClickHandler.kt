/*
 * Turns an image click into a call of the host cell's optional image-click handler with this
 * product. The index, URL and image type are ignored.
 */
package app.cell

import com.elmerio.models.Product
import com.elmerio.models.ProductDetails

import kotlin.Function3 as CategoryClickCallback

class ProductImageClickHandler(val host: ProductCellView,val product: Product) : CategoryClickCallback<Int, String, ProductDetails.ImageType, Unit> {
    override fun invoke(p1: Int, url: String, type: ProductDetails.ImageType) {

        host.argOnImageClick?.invoke(product)

    }
}
