/*
 * Wraps an optional cart that carries an optional item count.
 */
package com.elmerio.models

data class OnAddItemToCartModel(
    val cart: Cart?
) : BaseModel() {
    data class Cart(
        val count: Int?
    )
}
