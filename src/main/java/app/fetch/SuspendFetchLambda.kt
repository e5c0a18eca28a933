/*
 * Extension on StoreRepository2 that calls storeService.fetchStoreInfo and returns its result
 * unchanged.
 */
package app.fetch

suspend fun StoreRepository2.fetch() =
    storeService.fetchStoreInfo()
