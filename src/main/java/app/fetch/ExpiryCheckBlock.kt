/*
 * Calls the cart service's expiry endpoint with the shared cart id and given expiry.
 */
package app.fetch

suspend fun ExpiryCheckBlock(repository: ProductRepository, expiry: Long): Any? =
    repository.cartService.expiry(repository.cartIdShared.getCartId(), expiry)
