/*
 * One-argument callback whose kind sets the meaning: kinds 0 and 1 open a Product's details, and
 * any other kind reads the argument as a layout id.
 */
package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.Product

class ProductItemLambda(private val fragment: ProductsCategoryFragment, private val kind: Int) : (Any?) -> Unit {

    private fun onProductAction(product: Product) {
        fragment.navigateToProductDetails(product)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onProductAction(p1 as Product)
            1 -> onProductAction(p1 as Product)
            else -> {
                val id = (p1 as Number).toInt()
                // 0 picks the staggered layout, 1 the linear one; any other id does nothing.
                if (id == 0) {
                    fragment.setupStaggeredLayout()
                } else if (id == 1) {
                    fragment.setupLinearLayout()
                }
            }
        }
    }

}
