/*
 * Supplies fragment-bound lambdas. Type 0 starts a cancel-order request through the view model and
 * returns Unit. Other types return the order_id argument.
 */
package order.events

import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import app.databinding.OrderInfoBinding

// type 0 sends the order request, any other type reads the order id argument
class OrderDetailsInitializer(
    private val fragment: OrderDetailsFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val binding = fragment.binding as OrderInfoBinding?
                val refreshLayout = binding?.mRefreshLayout
                // Sends nothing when the binding is gone or the refresh layout already shows
                // refreshing, so repeated calls during a refresh send no second request.
                if (binding != null && refreshLayout != null && !refreshLayout.isRefreshing) {
                    val model = fragment.viewModel
                    // Handler type 1 turns the reply message into a CancelOrderSuccess, and errors
                    // go through the same runDelegate.
                    model.collectFlow(
                        dataFlow = model.ordersRepository.cancelOrder(fragment.orderId),
                        responseHandler = OrderDetailsResponseHandler(model, 1),
                        errorSubScriberCallBk = {
                            model.runDelegate(it)
                        }
                    )
                }
                // Returns 0 when arguments are null or lack order_id.
                return Unit
            }
            else -> return fragment.arguments?.getLong("order_id", 0L) ?: 0L
        }
    }
}
