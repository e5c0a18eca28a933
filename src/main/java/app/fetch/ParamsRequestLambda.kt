/*
 * Updates a cart item by reading the shared cart id and having the repository build the body. It
 * then sends both with the forced price.
 */
package app.fetch

import com.google.gson.JsonObject

class ParamsRequestLambda(
    private val repository: ProductRepository,
    private val forcedPrice: Long,
    private val replaceFallback: Int,
    private val cartItem: String,
    private val items: ArrayList<Map<String, Any?>>?
) {
    suspend operator fun invoke(): JsonObject {
        // The id is read on each call, so it reflects the current shared cart rather than the one
        // at construction.
        val id = repository.cartIdShared.getCartId()
        val body = repository.buildCartItemBody(replaceFallback, cartItem, items)
        return repository.cartService.updateCartItem(id, forcedPrice, body)
    }
}
