/*
 * Routes one untyped value to OrdersFragment according to kind. Kinds 0 and 1 treat it as an Order
 * to open, kinds 2 and 4 as a Boolean for the empty state, and other kinds as CombinedLoadStates.
 * Load-state handling creates a new callback of kind 2 or 4, so each list's state ends in
 * updateEmptyState.
 */
package app.orders.parcel

import androidx.paging.CombinedLoadStates
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.models.Order

class OrdersFragmentCallback(
    private val fragment: OrdersFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // The cast throws if the value's type does not match the kind.
            0, 1 -> onOrderChanged(p1 as Order)
            2, 4 -> fragment.updateEmptyState(p1 as Boolean)
            else -> onLoadStateChanged(p1 as CombinedLoadStates)
        }
    }

    fun onOrderChanged(order: Order) {
        fragment.navigateToOrderDetails(order)
    }

    fun onLoadStateChanged(loadState: CombinedLoadStates) {
        when (kind) {
            3 -> {
                val itemCount = fragment.ordersAdapter.itemCount
                fragment.handleState(
                    loadState.refresh,
                    loadState.append,
                    itemCount,
                    OrdersFragmentCallback(fragment, 2))
            }

            else -> {
                val itemCount = fragment.pendingOrdersAdapter.itemCount
                fragment.handleState(
                    loadState.refresh,
                    loadState.append,
                    itemCount,
                    OrdersFragmentCallback(fragment, 4))
                return
            }
        }
    }
}
