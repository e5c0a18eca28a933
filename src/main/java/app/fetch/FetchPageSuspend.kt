/*
 * Suspending call that asks productsService for a page of key, always passing 12.
 */
package app.fetch

class FetchPageSuspend(
    private val source: StoreRepository,
    private val key: String,
    private val page: Int
) {
    suspend operator fun invoke(): Any? =
        source.productsService.fetchPage(key, page, 12)
}
