/*
 * Asks the store service for one key, always passing 1 and 3.
 */
package app.fetch

class ServiceCallLambda2(
    private val repository: StoreRepository2,
    private val cacheKey: String,
) {
    suspend fun fetch() =
        repository.storeService.getByKey(cacheKey, 1, 3)
}
