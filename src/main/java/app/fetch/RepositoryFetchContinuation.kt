/*
 * Wraps a single suspend call for brand products, passing itemId, pageSize and a fixed 12, and
 * returns its nullable JSON.
 */
package app.fetch

import com.google.gson.JsonObject

class RepositoryFetchContinuation(
    private val repository: StoreRepository,
    private val itemId: String,
    private val pageSize: Int
) {
    suspend fun invoke(): JsonObject? {
        return repository.productsService.getBrandProducts(itemId, pageSize, 12)
    }
}
