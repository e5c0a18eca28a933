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
        // The copy doesn't carry the line's quantity (a field of the parent class): it is read from the line.
        repository.request(
            repository.productsRepository.getOffersList(
                id,
                details.quantity ?: 1
            ), CartResponseHandler(repository, 4)
        )
    }
}
