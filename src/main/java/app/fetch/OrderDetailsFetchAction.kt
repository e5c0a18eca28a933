/*
 * Fetches the order details for productId through the repository's orders service.
 */
package app.fetch

suspend fun orderDetailsFetchAction(dataSource: OrderDetailsRepository, productId: Long) =
    dataSource.ordersService.fetchOrderDetails(productId)
