/*
 * An order's full details. The nested types use Parcelize, but OrderDetails itself is parcelled by
 * hand. writeToParcel writes every field with writeValue, and createFromParcel reads them with
 * readValue in exactly the same order, so the two lists must stay aligned when a field is added,
 * removed or moved. canReorder and canCancel are non-null and default to false, unlike the other
 * optional fields.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An order with its items, amounts, shipping and the actions the customer may take on it.
 */
data class OrderDetails(
    val id: Long? = null,
    val referenceId: Long? = null,
    val source: String? = null,
    val status: Status? = null,
    val date: Date? = null,
    val items: ArrayList<OrderProduct>? = null,
    val amounts: Amounts? = null,
    val shipping: Shipping? = null,
    val paymentMethod: String? = null,
    val checkoutUrl: String? = null,
    val isPendingPayment: Boolean? = null,
    val paymentDeadline: Long? = null,
    val isPriceQuote: Boolean? = null,
    val canReorder: Boolean = false,
    val canCancel: Boolean = false
) : Parcelable {

    @Parcelize
    data class Status(
        val name: String? = null,
        val slug: String? = null,
        val color: String? = null
    ) : Parcelable

    @Parcelize
    data class Date(
        val date: String? = null
    ) : Parcelable

    @Parcelize
    data class Amounts(
        val subTotal: Price? = null,
        val shippingCost: Price? = null,
        val cashOnDelivery: Price? = null,
        val discounts: ArrayList<Discount>? = null,
        val tax: Tax? = null,
        val total: Price? = null,
        val totalWeight: String? = null
    ) : Parcelable {
        @Parcelize
        data class Discount(
            val discount: String? = null
        ) : Parcelable

        @Parcelize
        data class Tax(
            val percent: Double? = null,
            val amount: Price? = null
        ) : Parcelable
    }

    @Parcelize
    data class Shipping(
        val company: String? = null,
        val pickupAddress: Address? = null,
        val shipment: Shipment? = null
    ) : Parcelable {
        @Parcelize
        data class Shipment(
            val trackingLink: String? = null
        ) : Parcelable
    }

    /**
     * Every field goes through writeValue, which tags null and the value's kind, and is read back
     * in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(referenceId)
        parcel.writeValue(source)
        // Status, Date, Amounts and Shipping are Parcelize types. writeValue stores each of them
        // as a parcelable together with its class name, so readValue needs the class loader to
        // rebuild them.
        parcel.writeValue(status)
        parcel.writeValue(date)
        // The items list is written as a list of values, and each OrderProduct in it is again
        // tagged as a parcelable.
        parcel.writeValue(items)
        parcel.writeValue(amounts)
        parcel.writeValue(shipping)
        parcel.writeValue(paymentMethod)
        parcel.writeValue(checkoutUrl)
        parcel.writeValue(isPendingPayment)
        parcel.writeValue(paymentDeadline)
        parcel.writeValue(isPriceQuote)
        // writeValue boxes these Booleans. The reader's non-null casts for canReorder and
        // canCancel hold only because these two fields cannot be null.
        parcel.writeValue(canReorder)
        parcel.writeValue(canCancel)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        /**
         * The items list comes back from readValue untyped and is cast to ArrayList<OrderProduct>,
         * so the elements are not checked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            // readValue uses this loader to find the parcelable classes it rebuilds.
            val loader = OrderDetails::class.java.classLoader
            return OrderDetails(
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Status?,
                parcel.readValue(loader) as Date?,
                parcel.readValue(loader) as ArrayList<OrderProduct>?,
                parcel.readValue(loader) as Amounts?,
                parcel.readValue(loader) as Shipping?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Boolean,
                parcel.readValue(loader) as Boolean
            )
        }

        /**
         * Gives an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<OrderDetails>(size)
    }
}
