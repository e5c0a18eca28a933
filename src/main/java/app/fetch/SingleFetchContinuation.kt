/*
 * Wraps one suspending lookup of a product by its id.
 */
package app.fetch

class SingleFetchContinuation(
    private val repository: StoreRepository,
    private val itemId: Long,
) {
    suspend fun fetch() =
        repository.productsService.getById(itemId)
}
