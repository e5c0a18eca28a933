package app.fetch

/**
 * Fetches a single page of products for a specific category.
 */
suspend fun StoreRepository.timedPageFetch(categoryId: Long, page: Int, type: Int) = productsService.getPage(categoryId, page, type)
