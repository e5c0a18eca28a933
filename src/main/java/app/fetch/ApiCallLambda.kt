/*
 * Exposes a fresh suspending lambda on each access that fetches the cart from cartService.
 */
package app.fetch

private val ProductRepository.apiCallLambda: suspend () -> Any?
    get() = { cartService.fetchCart() }
