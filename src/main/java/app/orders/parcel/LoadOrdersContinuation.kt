/*
 * Suspending block that casts the result to GetOrdersSuccess and submits its orders to the
 * fragment's ordersAdapter. Any other result type throws ClassCastException.
 */
package app.orders.parcel

import app.base.ui.ParcelableBase as ActionResult
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope as LaunchScope
import androidx.paging.PagingData as DataList

class LoadOrdersContinuation(val fragment: OrdersFragment, val success: ActionResult) :
    suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val orders = (success as GetOrdersSuccess).orders

        fragment.ordersAdapter.submitData(orders as DataList<Any>)
    }
}
