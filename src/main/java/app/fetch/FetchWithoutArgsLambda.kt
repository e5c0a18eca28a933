/*
 * Asks the repository's storeService for store info and returns the result unchanged.
 */
package app.fetch

suspend fun fetchWithoutArgs(repository: StoreRepository2) =
    repository.storeService.getStoreInfo()
