/*
 * Sends one storeService.markRead request for a fixed key and returns its untyped result.
 */
package app.fetch

class NotificationReadLambda(
    private val repository: StoreRepository2,
    private val key: String
) {
    suspend operator fun invoke(): Any = repository.storeService.markRead(key)
}
