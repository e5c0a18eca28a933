/*
 * Suspends on storeService.fetch, requiring a non-null data source.
 */
package app.fetch

class ServiceCallSuspend constructor(private val dataSource: StoreRepository2?) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        dataSource!!.storeService.fetch()
}
