/*
 * Loads a cart by the given id, or by the shared cart id when none is passed.
 */
package app.fetch

import com.elmerio.models.OnAddItemToCartModel.Cart
import com.elmerio.models.ResponseModel

class DefaultedRequestLambda(
    private val repository: ProductRepository,
    private val inputValue: Any?,
    private val forceReload: Boolean
) {
    suspend operator fun invoke(): ResponseModel<Cart?> {
        // Only null falls back to the shared id. Any non-null value, of any type, is passed on as
        // the id.
        val id = inputValue ?: repository.cartIdShared.getCartId()
        return repository.cartService.getCart(id, forceReload)
    }
}
