/*
 * One line of an order, parcelled with Parcelize. Option.value is typed Any and marked @RawValue,
 * so Parcelize writes it with Parcel.writeValue. It parcels only when the runtime value is a kind
 * that writeValue supports, such as a string, a Value or a list of them.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One line of an order: the product, the options chosen for it, digital codes, reservations and
 * attached files.
 */
@Parcelize
data class OrderProduct(
    val product: Product? = null,
    val quantity: Int? = null,
    val amounts: Amounts? = null,
    val options: ArrayList<Option>? = null,
    val codes: ArrayList<Code>? = null,
    val files: ArrayList<Files>? = null,
    val productReservations: ArrayList<Reservation>? = null
) : Parcelable {
    /**
     * The line's price without tax and its total.
     */
    @Parcelize
    data class Amounts(
        val priceWithoutTax: Price? = null,
        val total: Price? = null
    ) : Parcelable

    /**
     * value is whatever the option holds: a path for files, a colour, a Value or a list of them.
     */
    @Parcelize
    data class Option(
        val id: Long? = null,
        val name: String? = null,
        val type: String? = null,
        val value: @RawValue Any? = null,
        val mapDescription: String? = null
    ) : Parcelable {
        @Parcelize
        data class Value(
            val id: Long? = null,
            val name: String? = null
        ) : Parcelable
    }

    @Parcelize
    data class Code(
        val code: String? = null
    ) : Parcelable

    /**
     * An attached file, given by its name and download url.
     */
    @Parcelize
    data class Files(
        val name: String? = null,
        val url: String? = null
    ) : Parcelable

    /**
     * A booked slot: a day with from and to times, all kept as strings.
     */
    @Parcelize
    data class Reservation(
        val day: String? = null,
        val from: String? = null,
        val to: String? = null
    ) : Parcelable
}
