/*
 * New entries may only be appended, since inserting one shifts the ordinals of the entries after
 * it.
 */
package app.cart

/**
 * The row kinds of the cart list. CartAdapter uses the ordinal as the view type, so the order of
 * the entries is what onCreateViewHolder reads back.
 */
enum class CartViewType {
    UNKNOWN,
    ITEM,
    SUGGESTIONS,
    COUPON,
    DELIVARY_PROGRESS
}
