/*
 * Fetches store info from the repository's storeService, passing no arguments.
 */
package app.fetch

suspend fun serviceCallLambda(repository: StoreRepository2) =
    repository.storeService.fetchStoreInfo()
