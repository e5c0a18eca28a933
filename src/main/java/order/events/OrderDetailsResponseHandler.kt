/*
 * Turns a repository response into an order event and passes it to the view model's runDelegate.
 * Order details become GetOrderDetailsSuccess. A cancel reply's message becomes
 * CancelOrderSuccess. A reorder reply becomes ReOrderSuccess after an analytics event is logged.
 */
package order.events

import analytics.AnalyticsLogger
import com.google.gson.JsonObject
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseModel

// type selects which response this handler reads: 0 order details, 1 cancel, other reorder
class OrderDetailsResponseHandler(
    private val model: OrderDetailsViewModel,
    private val type: Int
) : (ResponseModel<*>) -> Unit {

    override fun invoke(response: ResponseModel<*>) {
        when (type) {
            0 -> {
                (response.data as OrderDetails?)?.let { data ->
                    model.runDelegate(GetOrderDetailsSuccess(data))
                }
            }
            // No event is sent when data is null or has no message key.
            1 -> {
                (response.data as JsonObject?)?.let { data ->
                    data.get("message")?.asString?.let { message ->
                        model.runDelegate(CancelOrderSuccess(message))
                    }
                }
            }
            else -> {
                (response.data as JsonObject?)?.let { data ->
                    AnalyticsLogger.logEvent("send_reorder")
                    val message = response.message
                    // Gson returns null for an absent key, so a reply without cart_id throws here.
                    val cartId = data.get("cart_id").asLong
                    // The message comes from the response itself, not from data.
                    if (message != null) {
                        model.runDelegate(ReOrderSuccess(message, cartId))
                    }
                }
            }
        }
    }
}
