/*
 * An order's rating state, parcelled by hand. The enum is sent as its name.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/**
 * An order waiting for, or already given, the customer's rating. realId is the order's reference
 * number shown to the customer.
 */
data class OrderRating(
    val id: Long? = null,
    val realId: Long? = null,
    val feedbackStatus: FeedbackStatusType? = null
) : Parcelable {
    enum class FeedbackStatusType {
        waiting,
        rated
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The two ids use writeValue, so a null id survives the round trip.
        parcel.writeValue(id)
        parcel.writeValue(realId)
        // feedbackStatus is written as its name string, or as null. createFromParcel turns a
        // non-null name back with valueOf, which throws for a name that is not a constant.
        parcel.writeString(feedbackStatus?.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderRating> {
        override fun createFromParcel(parcel: Parcel): OrderRating {
            val loader = OrderRating::class.java.classLoader
            return OrderRating(
                parcel.readValue(loader) as Long?,
                parcel.readValue(loader) as Long?,
                parcel.readString()?.let { FeedbackStatusType.valueOf(it) }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderRating>(size)
    }
}
