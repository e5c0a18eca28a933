/*
 * Gets the store information through the repository's store service.
 */
package app.fetch

suspend fun suspendCallLambda(  dataSource: StoreRepository2) =
    dataSource.storeService.getStoreInfo()
