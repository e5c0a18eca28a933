package routes

import app.ralbeza.events.NavigateToCheckout

/**
 * Route to a payment page (an order's "finish payment"): the store shell's NavigateToCheckout,
 * which opens [url] in the payment sheet with AppUtils.paymentUrlArgs(url, needsCartRecalculation).
 * With needsCartRecalculation false, a finished payment leaves the cart alone (the shell's
 * onPaymentSuccess, a cart refresh and the way home, doesn't run) and the page's end opens the order.
 */
@Suppress("FunctionName")
fun OpenUrl(url: String, needsCartRecalculation: Boolean) = NavigateToCheckout(needsCartRecalculation, url)
