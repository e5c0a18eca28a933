/*
 * A cart reply that can nest an updated CartModel in cart. The outer class has its own Parcelable
 * code, while the nested FreeShipping, Coupon and DiscountDetails use @Parcelize. createFromParcel
 * reads the seven fields in writeToParcel's order and passes them by position to the constructor,
 * so both must follow the constructor's parameter order.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A cart reply: the cart's items, and after coupon or item changes the updated cart in cart.
 */
data class CartModel(
    val items: ArrayList<ProductDetails>? = null,
    val cart: CartModel? = null,
    val message: String? = null,
    val loyaltyProgram: LoyaltyProgram,
    /** What the cart comes to (after discounts and shipping), shown in the cart's summary. */
    val total: Price? = null,
    /** The number of pieces in the cart (the server's count), which the cart badge shows. */
    val count: Int? = null,
    /** The coupon applied to the cart, shown in the cart's coupon cell. */
    val coupon: Coupon? = null,
) : Parcelable {

    @Parcelize
    data class FreeShipping(
        val hasFreeShipping: Boolean? = null,
        val remainingToFreeShipping: Price? = null
    ) : Parcelable

    enum class CouponType {
        PERCENTAGE,
        FREE_SHIPPING
    }

    @Parcelize
    data class Coupon(
        var name: String? = null,
        val type: CouponType? = null,
        val amount: Double? = null,
        val value: Double? = null,
        val expiryDate: String? = null,
        val usageLimit: Int? = null,
        val usageTimes: Int? = null
    ) : Parcelable

    /**
     * The discount an offer gives a cart item: free, or its new total and special price.
     */
    @Parcelize
    data class DiscountDetails(
        val isFree: Boolean? = null,
        val itemTotalPrice: Price? = null,
        val specialPrice: Price? = null
    ) : Parcelable

    /**
     * Every field goes through writeValue, which tags null and the value's kind, and is read back
     * in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(items)
        // cart is written through writeValue as a Parcelable, so a nested cart that has its own
        // cart nests again.
        parcel.writeValue(cart)
        parcel.writeValue(message)
        // loyaltyProgram is the one non-null field, and its read below casts without ?.
        parcel.writeValue(loyaltyProgram)
        parcel.writeValue(total)
        parcel.writeValue(count)
        parcel.writeValue(coupon)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartModel> {
        /**
         * The cast to ArrayList of ProductDetails can't be checked at runtime because of erasure;
         * only the list itself is checked, not its elements.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CartModel {
            // This class's loader lets readValue find the app's own Parcelable classes, such as
            // Price and Coupon, when reading them back.
            val loader = CartModel::class.java.classLoader
            return CartModel(
                parcel.readValue(loader) as ArrayList<ProductDetails>?,
                parcel.readValue(loader) as CartModel?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as LoyaltyProgram,
                parcel.readValue(loader) as Price?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Coupon?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CartModel>(size)
    }
}
