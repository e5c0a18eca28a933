/*
 * Suspend function object that fetches an order through owner.ordersService, passing delayMillis.
 */
package app.fetch

internal class DelayedClientCallLambda(
    private val owner: OrderDetailsRepository,
    private val delayMillis: Long,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.ordersService.fetchOrder(delayMillis)
    }
}
