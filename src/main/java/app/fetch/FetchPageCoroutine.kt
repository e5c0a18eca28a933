/*
 * Fetches a page of product search results through the repository's products service.
 */
package app.fetch

internal suspend fun StoreRepository.fetchPageCoroutine(query: String?, page: Int) = productsService.searchProducts(query, page, 12)
