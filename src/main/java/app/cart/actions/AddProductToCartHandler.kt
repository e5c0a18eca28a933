package app.cart.actions

import com.elmerio.features.store.cart.CartFragment
import com.elmerio.models.ProductDetails
import kotlin.jvm.functions.Function1

class AddProductToCartHandler(private val fragment: CartFragment) :
    Function1<ProductDetails, Unit> {
    override fun invoke(details: ProductDetails) {
        // A copy is changed so the caller's details object keeps its own id.
        val product = details.copy()
        // A missing productId becomes 0, which is then sent as the id whose offers are asked for.
        val productId = details.productId ?: 0L
        product.id = productId
        val repository = fragment.viewModel
        val id = product.id
        repository.request(
            repository.productsRepository.getOffersList(
                id,
                product.quantity ?: 1
            ), CartResponseHandler(repository, 4)
        )
    }
}
