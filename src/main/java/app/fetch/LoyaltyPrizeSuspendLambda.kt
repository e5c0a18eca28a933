/*
 * Requests a loyalty prize for the current cart, sending the prize id as loyalty_prize_id in a
 * JSON body and returning the cart service's response.
 */
package app.fetch

import com.google.gson.JsonObject

class LoyaltyPrizeSuspendLambda(
    val repository: ProductRepository,
    val loyaltyPrizeId: Long,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val api = repository.cartService
        val currentId = repository.cartIdShared.getCartId()
        val body = JsonObject()
        body.addProperty("loyalty_prize_id", loyaltyPrizeId)
        return api.requestLoyaltyPrize(currentId, body)
    }
}
