/*
 * Deletes the store item with the held id in one suspending call.
 */
package app.fetch

class ItemDeleteSuspend(
    private val repository: StoreRepository2,
    private val itemId: Long
) {
    suspend operator fun invoke() =
        repository.storeService.deleteItem(itemId)
}
