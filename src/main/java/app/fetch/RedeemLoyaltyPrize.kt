package app.fetch

import com.google.gson.JsonObject

class RedeemLoyaltyPrize(private val repository: ProductRepository, private val prizeId: Long) {
    /**
     * The cart id is read from cartIdShared on every call.
     */
    suspend operator fun invoke(): Any = repository.cartService.redeemPrize(repository.cartIdShared.getCartId(), JsonObject().apply { addProperty("loyalty_prize_id", prizeId) })
}
