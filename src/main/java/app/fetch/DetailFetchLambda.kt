/*
 * Each invocation calls productsService.fetchDetail with the fixed id and returns the result
 * untyped.
 */
package app.fetch

class DetailFetchLambda(
    private val repository: StoreRepository, private val id: Long,
) {
    suspend operator fun invoke(): Any? {
        return repository.productsService.fetchDetail(id)
    }
}
