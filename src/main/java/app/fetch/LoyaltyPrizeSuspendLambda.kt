package app.fetch

import com.google.gson.JsonObject

class LoyaltyPrizeSuspendLambda(
    val repository: ProductRepository,
    val loyaltyPrizeId: Long,
) : suspend () -> Any? {

    /**
     * Each invoke builds a new body and makes a new request, so retries resend it.
     */
    override suspend fun invoke(): Any? {
        val api = repository.apiService
        val currentId = repository.session.currentId()
        val body = JsonObject()
        body.k(loyaltyPrizeId, "loyalty_prize_id")
        return api.requestLoyaltyPrize(currentId, body)
    }
}
