package app.home.adapters

import com.elmerio.models.Product

/**
 * Adapts card clicks to onProductClick; both kinds open the same product.
 */
internal class ProductGridClickHandler(
    private val adapter: ProductGridAdapter,
    private val product: Product,
    private val kind: Int
) : Function1<Any, Unit> {

    // Kind 0 receives the product from an image click, kind 1 the clicked card view
    override fun invoke(clicked: Any) {
        when (kind) {
            // The clicked argument is ignored, so any type is accepted.
            0 -> adapter.onProductClick?.invoke(product)
            else -> adapter.onProductClick?.invoke(product)
        }
    }
}
