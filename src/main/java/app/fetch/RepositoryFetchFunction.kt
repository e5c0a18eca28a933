/*
 * Wraps productsService.fetch on the given repository as a callable object.
 */
package app.fetch

class RepositoryFetchFunction(
    val repository: StoreRepository
) {
    suspend operator fun invoke() = repository.productsService.fetch()
}
