/*
 * Wraps fetching one product by its id as a callable suspend object.
 */
package app.fetch

class ExpireCacheAction(
    val fetchProductWithExpireCache: StoreRepository,
    val productId: Long
) {

    suspend operator fun invoke(): Any? {
        return fetchProductWithExpireCache.productsService.fetchProduct(productId)
    }
}
