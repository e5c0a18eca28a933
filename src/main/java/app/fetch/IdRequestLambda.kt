/*
 * Asks storeService for one store, sending id in a one-entry map.
 */
package app.fetch

suspend fun idRequestLambda(repository: StoreRepository2, id: String) =
    repository.storeService.fetchStoreById(hashMapOf("id" to id))
