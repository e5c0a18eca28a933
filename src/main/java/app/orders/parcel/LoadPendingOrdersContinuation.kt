/*
 * Suspending block and pending-orders counterpart of LoadOrdersContinuation. It casts the result
 * to GetPendingOrdersSuccess, throwing ClassCastException otherwise, and submits the list to
 * pendingOrdersAdapter.
 */
package app.orders.parcel

import app.base.ui.ParcelableBase as ActionResult
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope as LaunchScope
import androidx.paging.PagingData as DataList

class LoadPendingOrdersContinuation(val fragment: OrdersFragment, val success: ActionResult) :
    suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val pendingOrders = (success as GetPendingOrdersSuccess).pendingOrders

        fragment.pendingOrdersAdapter.submitData(pendingOrders as DataList<Any>)
    }
}
