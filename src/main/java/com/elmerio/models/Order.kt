/*
 * An order summary. It reuses the Status and Date types of OrderDetails, and OrderItem keeps only
 * the name and quantity, not the full product.
 */
package com.elmerio.models

/**
 * An order as listed in the orders screen.
 */
data class Order(
    val id: Long? = null,
    val referenceId: Long? = null,
    val status: OrderDetails.Status? = null,
    val date: OrderDetails.Date? = null,
    val total: Price? = null,
    val isPendingPayment: Boolean? = null,
    val paymentDeadline: Long? = null,
    val orderItems: ArrayList<OrderItem>? = null
) {
    data class OrderItem(
        val name: String? = null,
        val quantity: Int? = null
    )
}
