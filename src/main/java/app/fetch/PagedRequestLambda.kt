/*
 * Searches the products service by term, sort key and page number, with a fixed size of 12.
 */
package app.fetch

suspend fun pagedRequestLambda(dataSource: StoreRepository, searchTerm: String?, sortKey: String?, pageNumber: Int) = dataSource.productsService.searchAsks(
    searchTerm, sortKey, pageNumber, 12
)
