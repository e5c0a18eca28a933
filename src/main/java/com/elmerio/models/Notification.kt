/*
 * A notification entry. NotificationType names its kind and the ids it refers to, while Campaign
 * carries the text and an optional target product for campaign notifications.
 */
package com.elmerio.models

/**
 * A notification in the notifications list. type tells what it is about and which record it
 * points at.
 */
data class Notification(
    val id: Long? = null,
    val type: NotificationType = NotificationType(),
    val status: OrderDetails.Status? = null,
    val note: String? = null,
    val color: String? = null,
    val agoTime: String? = null,
    val hexIcon: Long? = null,
    val campaign: Campaign? = null
) {
    /**
     * The list adapter picks its texts by ordinal, so the first four keep this order.
     */
    enum class Type {
        Order,
        Comment,
        Rating,
        Campaign,
        /**
         * Product, OrderRate and ProductOffer come after the first four. New kinds added at the
         * end leave the ordinals the adapter uses unchanged.
         */
        Product,
        OrderRate,
        ProductOffer
    }

    enum class TargetType {
        TargetBuyProduct
    }

    data class NotificationType(
        val name: Type? = null,
        val id: Long? = null,
        val referenceId: Long? = null
    )

    data class Campaign(
        val title: String? = null,
        val content: String? = null,
        val targetType: TargetType? = null,
        val targetProduct: Product? = null
    )
}
