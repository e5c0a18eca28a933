/*
 * A factory for the orders list's paging source. No source is cached, so every invoke returns a
 * new ListPagingSource over the same repository and kind.
 */
package repository

import app.base.ui.ListPagingSource
import app.fetch.OrderDetailsRepository
import app.fetch.OrderListTypeToken
import app.fetch.RetryCallLambda
import com.elmerio.models.Order

/**
 * Builds a fresh orders paging source on each call: kind 0 lists all orders, any other kind only
 * the pending ones.
 */
class OrdersPageLoader(
    private val repository: OrderDetailsRepository,
    private val kind: Int,
) : () -> ListPagingSource<Order> {
    /**
     * The token's type is the generic list type the source is built for. The RetryCallLambda
     * instance, holding kind and the repository, supplies the page-fetch function through its
     * invoke.
     */
    override fun invoke(): ListPagingSource<Order> =
        ListPagingSource(OrderListTypeToken().type, RetryCallLambda(kind, repository)::invoke)
}
