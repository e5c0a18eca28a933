/*
 * Wraps the store-info request as a callable suspend object.
 */
package app.fetch

public class FetchSuspendAction(private val owner: StoreRepository2) {
    suspend operator fun invoke(): Any? = owner.storeService.fetchStoreInfo()
}
