/*
 * Passes the request, which may be null, straight to cartService.sendRequest.
 */
package app.fetch

suspend fun forwardRequest(source: ProductRepository, request: Any?) =
    source.cartService.sendRequest(request)
