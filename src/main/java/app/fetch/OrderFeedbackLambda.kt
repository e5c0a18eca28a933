/*
 * Posts order feedback and returns the store service reply. The body is a map holding the order
 * id, the product list and a done flag.
 */
package app.fetch

import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel

class OrderFeedbackLambda(
    private val apiHolder: StoreRepository2,
    private val orderId: Long,
    private val products: ArrayList<*>
) {
    suspend operator fun invoke(): ResponseModel<BaseModel> {
        val body = HashMap<String, Any>().apply {
            put("order_id", orderId)
            put("products", products)
            // The done flag is always 1 here, so callers cannot send another status.
            put("feedback_status_done", 1)
        }
        return apiHolder.storeService.addFeedback(body)
    }
}
