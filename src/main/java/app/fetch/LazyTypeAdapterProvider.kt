/*
 * Builds a paging source for the owning repository, choosing the list type and the RetryCallLambda
 * index from the variant.
 */
package app.fetch

import app.base.ui.ListPagingSource
import app.paging.PageSource

class LazyTypeAdapterProvider(
    private val owner: OrderDetailsRepository,
    private val variant: Int,
) {
    fun buildAdapter(): PageSource {
        // Variant 0 gets OrderDetailsListType with index 0, and any other value, such as 5, gets
        // OrderListType with index 1. The chosen builder runs at once, so each call makes a fresh
        // source.
        val sourceBuilder: () -> PageSource = when (variant) {
            0 -> {
                {
                    ListPagingSource<Any, Any>(
                        OrderDetailsListType().type!!,
                        RetryCallLambda(owner, null, 0),
                    )
                }
            }

            else -> {
                {
                    ListPagingSource<Any, Any>(
                        OrderListType().type!!,
                        RetryCallLambda(owner, null, 1),
                    )
                }
            }
        }
        return sourceBuilder()
    }
}
