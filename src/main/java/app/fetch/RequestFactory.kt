/*
 * Builds a new ListPagingSource on each call, pairing a list type token with an
 * IndexedFetchSuspend over the same data source and cache key.
 */
package app.fetch

import app.base.ui.ListPagingSource

class RequestFactory constructor(
    private val dataSource: StoreRepository2,
    private val cacheKey: String,
    private val kind: Int,
) : () -> d5.a3_2 {
    override fun invoke(): d5.a3_2 {
        // kind 0 and 1 select their own token and fetch index; any other value, negatives
        // included, uses the tertiary token with index 2.
        return when (kind) {
            0 -> ListPagingSource(
                PrimaryListTypeToken().type!!,
                IndexedFetchSuspend(dataSource, cacheKey, null, 0),
            )

            1 -> ListPagingSource(
                SecondaryListTypeToken().type!!,
                IndexedFetchSuspend(dataSource, cacheKey, null, 1),
            )

            else -> ListPagingSource(
                TertiaryListTypeToken().type!!,
                IndexedFetchSuspend(dataSource, cacheKey, null, 2),
            )
        }
    }
}
