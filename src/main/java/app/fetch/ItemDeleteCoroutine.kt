package app.fetch

/**
 * Deletes the item with the given id.
 */
suspend fun StoreRepository2.itemDelete(itemId: Long): Any? {
    // Service result is returned unchanged; failures propagate to the caller.
    return storeService.deleteItem(itemId)
}
