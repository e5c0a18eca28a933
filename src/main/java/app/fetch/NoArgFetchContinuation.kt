/*
 * Wraps one suspending call that fetches everything from the store service.
 */
package app.fetch

class NoArgFetchContinuation(
    private val repository: StoreRepository2,
) {
    suspend fun fetch() =
        repository.storeService.fetchAll()
}
