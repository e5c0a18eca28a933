/*
 * Calls the products service's deleteReview with the given product id and returns its result.
 */
package app.fetch

suspend fun RemoveItemBlock(repository: StoreRepository, productId: Long): Any? =
    repository.productsService.deleteReview(productId)
