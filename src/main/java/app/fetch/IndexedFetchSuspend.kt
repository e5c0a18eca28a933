/*
 * Fetches one page of results for a query, using fetchPage when kind is 0 or 1 and
 * fetchSecondaryPage otherwise.
 */
package app.fetch

class IndexedFetchSuspend(
    private val repository: StoreRepository2,
    private val query: String,
    private val kind: Int
) {
    suspend fun spawn(pageParam: Int, pageCount: Int) = when (kind) {
        0, 1 -> repository.storeService.fetchPage(query, pageParam, pageCount)
        else -> repository.storeService.fetchSecondaryPage(query, pageParam, pageCount)
    }
}
