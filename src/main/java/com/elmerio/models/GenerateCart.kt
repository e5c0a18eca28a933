package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class GenerateCart(
    var cartId: Long = 0L,
    var count: Int = 0,
    var isAssign: Boolean? = false,
) : Parcelable {
    // isAssign is preceded by an int flag: 0 for null, 1 when the value follows.
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
        isQuickCart = parcel.readInt() != 0
    }

    /** Whether this cart was made for a quick (buy now) checkout. */
    var isQuickCart: Boolean = false

    constructor(cartId: Long, isQuickCart: Boolean) : this(cartId) {
        this.isQuickCart = isQuickCart
    }

    /**
     * Field order here (cartId, count, isAssign, isQuickCart) must match the private parcel constructor's read
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cartId)
        parcel.writeInt(count)
        // The flag precedes the value, so a false isAssign becomes ints 1, 0 and a null becomes a
        // single 0.
        isAssign?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isQuickCart) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenerateCart> {
        override fun createFromParcel(parcel: Parcel): GenerateCart {
            return GenerateCart(parcel)
        }

        override fun newArray(size: Int): Array<GenerateCart?> {
            return arrayOfNulls(size)
        }
    }
}
