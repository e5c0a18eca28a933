/*
 * Puts an order id, a comment and a rating into a map and sends it with rateOrder.
 */
package app.fetch

class SubmitRatingLambda(
    private val repository: StoreRepository2,
    private val orderId: Long,
    private val comment: String,
    private val rating: Float
) {

    suspend fun invoke(): Any {
        // Keys are the field names the body carries; rating stays a Float.
        val body: MutableMap<String, Any> = HashMap()
        body["order_id"] = orderId
        body["comment"] = comment
        body["rating"] = rating
        return repository.storeService.rateOrder(body)
    }


}
