/*
 * Fetches the cart whose id getCartId returns, through the cart service.
 */
package app.fetch

class DelegateCallLambda(private val repository: ProductRepository) {

    suspend fun invoke() = repository.cartService.fetchCart(repository.cartIdShared.getCartId())

}
