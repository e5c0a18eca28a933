/*
 * Fetches products for an id within a start–end range via the products service.
 */
package app.fetch

internal suspend fun StoreRepository.fetchRangeCoroutine(id: Long, start: Int, end: Int) = productsService.fetchProducts(id, start, end)
