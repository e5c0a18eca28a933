/*
 * Defines a purchase event for Gson mapping and for passing through an Android Parcel. It holds an
 * optional nested event in details and a list of line items. Each writeToParcel writes its fields
 * in a fixed order, and each CREATOR reads them back in that same order, so both sides must change
 * together. A nullable number, list or nested event is preceded by an int flag: 1 for present, 0
 * for null.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey
import java.util.ArrayList

data class PurchaseEventModel constructor(
    val details: PurchaseEventModel? = null,
    @JsonKey("transaction_id")
    val transactionID: String? = null,
    val currency: String? = null,
    val value: Double? = null,
    val items: List<Item>? = null,
    val email: String? = null,
    val phone: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested event is written recursively in place, so its whole field sequence sits
        // between this flag and transactionID.
        details?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        // writeString accepts null, so strings need no presence flag.
        out.writeString(transactionID)
        out.writeString(currency)

        value?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: out.writeInt(0)

        // A list is written as flag, count, then each item's fields. Two items give 1, 2, item
        // one, item two, while null gives just 0.
        items?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(out, flags) }
        } ?: out.writeInt(0)

        out.writeString(email)
        out.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseEventModel> =
            object : Parcelable.Creator<PurchaseEventModel> {
                override fun createFromParcel(parcel: Parcel): PurchaseEventModel {
                    // Kotlin evaluates these arguments left to right, which keeps the reads in
                    // write order. A details flag of 1 recurses into this same creator.
                    return PurchaseEventModel(
                        if (parcel.readInt() == 0) null else createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else ArrayList<Item>().apply {
                            // The range end is read once before looping, so the count is consumed
                            // a single time and exactly that many items are then read.
                            for (i in 0 until parcel.readInt())
                                add(Item.CREATOR.createFromParcel(parcel))
                        },
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(i: Int): Array<PurchaseEventModel?> {
                    return arrayOfNulls(i)
                }
            }
    }

    data class Item(
        val id: String? = null,
        val name: String? = null,
        val price: Double? = null,
        val quantity: Int? = null,
        val currency: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
            price?.let { out.writeInt(1); out.writeDouble(it) } ?: out.writeInt(0)
            quantity?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
            out.writeString(currency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) =
                    Item(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )

                override fun newArray(i: Int): Array<Item?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }
}
