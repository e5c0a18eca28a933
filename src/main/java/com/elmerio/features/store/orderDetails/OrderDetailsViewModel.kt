/*
 * Starts the order details, cancel and reorder requests for one order id, each collected with its
 * own OrderDetailsResponseHandler mode and handed to runDelegate. The companion's helpers are
 * given the view model or view as arguments, so they hold no state of their own.
 */
package com.elmerio.features.store.orderDetails

import android.view.View
import androidx.fragment.app.Fragment
import app.storage.SchemaStorage
import app.fetch.OrderDetailsRepository
import com.elmerio.models.Product
import com.elmerio.models.appArchitecture.AppData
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
        // handleBlackListEvent reuses this, so a reload takes the same path and handler as the
        // first load.
        collectFlow(ordersRepository.getOrderDetails(orderId), OrderDetailsResponseHandler(this, 0), ::runDelegate)
    }

    fun cancelOrder(orderId: Long) {
        collectFlow(ordersRepository.cancelOrder(orderId), OrderDetailsResponseHandler(this, 1), ::runDelegate)
    }

    fun reorder(orderId: Long) {
        collectFlow(ordersRepository.reorder(orderId), OrderDetailsResponseHandler(this, 2), ::runDelegate)
    }

    companion object {
        /** A blacklist event on an order row loads the order again, so the rows show its current state. */
        fun handleBlackListEvent(viewModel: OrderDetailsViewModel, orderId: Long) {
            viewModel.getOrderDetails(orderId)
        }

        /** In the menu theme a product row opens nothing, so its click is taken off. */
        fun onFnbActionListeners(fragment: Fragment, view: View, product: Product) {
            // The theme is read from storage on each call; in any other theme the row keeps its
            // listener.
            if (SchemaStorage(view.context).getAppData2().themeType == AppData.ThemeType.menu) view.setOnClickListener(null)
        }
    }
}
