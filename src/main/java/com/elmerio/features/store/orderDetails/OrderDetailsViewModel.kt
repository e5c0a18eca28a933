package com.elmerio.features.store.orderDetails

import app.fetch.OrderDetailsRepository
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import order.events.OrderActionBase
import order.events.OrderDetailsResponseHandler

/**
 * View model of the order details screen; the order event handlers report through runDelegate.
 */
@HiltViewModel
class OrderDetailsViewModel @Inject constructor(
    val ordersRepository: OrderDetailsRepository,
) : BaseViewModel() {

    /** The actions offered for the shown order; the screen fills it when the details arrive. */
    val actions = arrayListOf<OrderActionBase>()

    fun getOrderDetails(orderId: Long) {
        collectFlow(ordersRepository.getOrderDetails(orderId), OrderDetailsResponseHandler(this, 0), ::runDelegate)
    }

    fun cancelOrder(orderId: Long) {
        collectFlow(ordersRepository.cancelOrder(orderId), OrderDetailsResponseHandler(this, 1), ::runDelegate)
    }

    fun reorder(orderId: Long) {
        collectFlow(ordersRepository.reorder(orderId), OrderDetailsResponseHandler(this, 2), ::runDelegate)
    }
}
