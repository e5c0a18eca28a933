/*
 * Holds an optional id and a mutable url and flattens them into a Parcel; GiftModel writes and
 * reads each of its images through writeToParcel and CREATOR.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class ImageModel(
    val id: Long? = null,
    var url: String? = null,
): Parcelable {
    // id is preceded by an int flag: 0 for null, 1 when the value follows.
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    /**
     * For example, id = 7 with url = null writes 1, 7L and then a null string, while id = null
     * writes only 0 before the url.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            return ImageModel(parcel)
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
