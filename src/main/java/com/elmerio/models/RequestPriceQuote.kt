/*
 * Holds a quote request message and order id, mapped from JSON with order_id as the key and
 * parceled as a string followed by a long.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class RequestPriceQuote(
    var message: String,
    @JsonKey("order_id")
    var orderId: Long,
) : Parcelable {
    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(message)
        out.writeLong(orderId)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RequestPriceQuote> = object : Parcelable.Creator<RequestPriceQuote> {

            override fun createFromParcel(parcel: Parcel) = RequestPriceQuote(
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(i: Int): Array<RequestPriceQuote?> {

                return arrayOfNulls(i)

            }

        }

    }
}
