/*
 * Reads the shared cart id, passes it to cartService.countConfig and returns the result untyped.
 */
package app.fetch

class ConfigCountCall(
    private val settings: ProductRepository
) {
    suspend operator fun invoke(): Any {
        val number = settings.cartIdShared.getCartId()
        return settings.cartService.countConfig(number)
    }
}
