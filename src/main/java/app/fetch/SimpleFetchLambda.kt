/*
 * Each invocation calls repository.storeService.fetchData and returns its result as Any?.
 */
package app.fetch

class SimpleFetchLambda(private val repository: StoreRepository2) {
    suspend operator fun invoke(): Any? {
        return repository.storeService.fetchData()
    }
}
