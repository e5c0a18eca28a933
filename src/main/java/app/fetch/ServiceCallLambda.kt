package app.fetch

/**
 * Calls fetchStoreInfo with no arguments and returns its result unchanged.
 */
suspend fun serviceCallLambda(repository: StoreInfoRepository) =
    repository.storeService.fetchStoreInfo()
