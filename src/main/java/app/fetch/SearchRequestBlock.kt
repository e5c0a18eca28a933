package app.fetch

suspend fun SearchRequestBlock(
    repository: ProductRepository,
    timestamp: Long,
    page: Int,
    keyword: String,
    filters: ArrayList<out Any?>
): Any? {
    // The repository packs page, keyword and filters into the search parameters.
    return repository.cartService.search(
        repository.storeInfo.storeId(),
        timestamp,
        repository.buildSearchParams(page, keyword, filters)
    )
}
