/*
 * Holds what can be rated for one order and the feedback given so far. The three enabled flags say
 * which parts may be rated. Rated, RatingProductModel and Feedback have var fields, so the rate
 * and feedback can be set on the same objects after they are built. The outer class is parcelled
 * by hand with writeValue and readValue in a fixed order, while the nested types use Parcelize.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the customer may rate for one order (store, shipping company, products) and the feedback
 * already given for each.
 */
data class OrderDetailsRating(
    val id: Long? = null,
    val testimonialsEnabled: Boolean = false,
    val shippingEnabled: Boolean = false,
    val productsEnabled: Boolean = false,
    val thanksMessage: String? = null,
    val store: Rated? = null,
    val shipping: Rated? = null,
    val products: ArrayList<RatingProductModel>? = null
) : Parcelable {

    /**
     * The store or the shipping company, with the customer's feedback once given.
     */
    @Parcelize
    data class Rated(
        var rate: Int? = null,
        val company: Company? = null,
        var feedback: Feedback? = null
    ) : Parcelable

    @Parcelize
    data class Company(
        val id: Long? = null,
        val name: String? = null,
        val logo: String? = null
    ) : Parcelable

    /**
     * A product together with the customer's feedback on it. The feedback can be set after the
     * object is built.
     */
    @Parcelize
    data class RatingProductModel(
        val product: Product? = null,
        var feedback: Feedback? = null
    ) : Parcelable

    /**
     * rating defaults to 0 and is never null, while content may stay null.
     */
    @Parcelize
    data class Feedback(
        var content: String? = null,
        var rating: Float = 0f
    ) : Parcelable

    /**
     * Every field goes through writeValue, which tags null and the value's kind, and is read back
     * in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        // The three flags are non-null Booleans written boxed. createFromParcel casts them back to
        // Boolean without a null check, which holds because they cannot be null.
        parcel.writeValue(testimonialsEnabled)
        parcel.writeValue(shippingEnabled)
        parcel.writeValue(productsEnabled)
        parcel.writeValue(thanksMessage)
        parcel.writeValue(store)
        parcel.writeValue(shipping)
        parcel.writeValue(products)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailsRating> {
        /**
         * The products list comes back from readValue untyped, which is why the unchecked cast is
         * needed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OrderDetailsRating {
            val loader = OrderDetailsRating::class.java.classLoader
            return OrderDetailsRating(
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Boolean,
                parcel.readValue(loader) as Boolean,
                parcel.readValue(loader) as Boolean,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Rated?,
                parcel.readValue(loader) as Rated?,
                parcel.readValue(loader) as ArrayList<RatingProductModel>?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderDetailsRating>(size)
    }
}
