/*
 * Adds one unit of the product to the cart id that cartIdShared returns.
 */
package app.fetch

suspend fun addToCartLambda(repository: ProductRepository, productId: Long) =
    repository.cartService.addToCart(
        repository.cartIdShared.getCartId(),
        productId,
        hashMapOf("quantity" to 1)
    )
