/*
 * Holds two optional error details, a navigate flag and a new cart id, and flattens them into a
 * Parcel; writeToParcel and the private constructor must both handle withNavigate before
 * newCartId.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class ErrorData(
    var withNavigate: Boolean? = false,
    val newCartId: Long? = null
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readLong() else null) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the mutable property be smart cast to Boolean after the null check.
        val withNavigate = this.withNavigate
        if (withNavigate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, withNavigate = true and newCartId = null write the ints 1, 1, 0, and
            // reading them back gives the same values.
            parcel.writeInt(if (withNavigate) 1 else 0)
        }
        if (newCartId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(newCartId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorData> {
        override fun createFromParcel(parcel: Parcel): ErrorData {
            return ErrorData(parcel)
        }

        override fun newArray(size: Int): Array<ErrorData?> {
            return arrayOfNulls(size)
        }
    }
}
