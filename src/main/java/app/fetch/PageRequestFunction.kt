/*
 * Invoking it calls productsService.getPage with the stored query, the stored page and a fixed 12.
 */
package app.fetch

class PageRequestFunction(private val repository: StoreRepository, private val query: String, private val page:Int): suspend () -> Any {
    override suspend fun invoke(): Any {
        return repository.productsService.getPage(query, page, 12)
    }
}
