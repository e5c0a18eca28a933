/*
 * Turns a paging result into a view-model event: kind 0 wraps it as GetOrdersSuccess, and any
 * other kind wraps it as GetPendingOrdersSuccess, both passed to runDelegate.
 */
package app.orders.parcel

import androidx.paging.PagingData as DataList
import com.elmerio.models.Order
import com.elmerio.features.store.orders.OrdersViewModel

class OrdersEventForwarder(
    private val model: OrdersViewModel,
    private val kind: Int
) : Function1<DataList<Order>, Unit> {

    override fun invoke(p1: DataList<Order>) {
        dispatchEvent(p1)
    }

    fun dispatchEvent(event: DataList<Order>) {
        when (kind) {
            0 -> model.runDelegate(GetOrdersSuccess(event))
            else -> model.runDelegate(GetPendingOrdersSuccess(event))
        }
    }

}
