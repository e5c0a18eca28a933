/*
 * Runs a store search for the held query string and returns the service's result unchanged.
 */
package app.fetch

class QueryStringLambda(
    private val apiHolder: StoreRepository2,
    private val query: String
) {
    suspend operator fun invoke() = apiHolder.storeService.search(query)
}
