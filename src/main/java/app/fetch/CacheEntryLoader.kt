/*
 * Suspending call that asks source's storeService for the entry under key.
 */
package app.fetch

class CacheEntryLoader(
    private val source: StoreRepository2,
    private val key: String,
) {

    suspend operator fun invoke(): Any? =
        source.storeService.fetchEntry(key)
}
