/*
 * Reads the shared cart id, passes it to cartService.fetchConfig and returns the result untyped.
 */
package app.fetch

class ConfigFetchCall(
    private val settings: ProductRepository
) {
    suspend operator fun invoke(): Any {
        val number = settings.cartIdShared.getCartId()
        return settings.cartService.fetchConfig(number)
    }
}
