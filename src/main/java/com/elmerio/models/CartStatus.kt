/*
 * Cart state: whether the cart is active and where to go next.
 */
package com.elmerio.models

data class CartStatus(
    val active: Boolean? = null,
    val nextStep: NextStep? = null
) {
    data class NextStep(
        val toPage: String? = null,
        val url: String? = null
    )
}
