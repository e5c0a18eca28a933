/*
 * Wraps storeService.fetch on the given repository as a callable object.
 */
package app.fetch

class RemoteFetchFunction(
    val source: StoreRepository2
) {
    suspend operator fun invoke() = source.storeService.fetch()
}
