package app.fetch

import app.api.OrderDetailsApi
import app.base.ui.BaseRepository
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

class OrderDetailsRepository(val ordersService: OrderDetailsApi) : BaseRepository() {

    fun getOrderDetails(orderId: Long): Flow<ResponseModel<OrderDetails>> =
        cacheFirstProductFlow { cacheReadDelayContinuation(orderId) }

    /** The answer's data carries the message to show. */
    fun cancelOrder(orderId: Long): Flow<ResponseModel<JsonObject>> =
        cacheFirstProductFlow { ordersService.cancelOrder(orderId) }

    /** The answer's data carries the cart_id of the cart the products went into. */
    fun reorder(orderId: Long): Flow<ResponseModel<JsonObject>> =
        cacheFirstProductFlow { ordersService.reorder(orderId) }
}
