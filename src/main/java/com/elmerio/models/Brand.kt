/*
 * Brand data with a hand-written Parcelable. Fields are written and read in the same order. id
 * goes through writeValue and readValue, so a null id is written and read back as null. The
 * strings go through writeString and readString.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val id: Long? = null,
    val name: String? = null,
    val logo: String? = null,
    val banner: String? = null,
    val description: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(banner)
        parcel.writeString(description)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Brand> {
        /**
         * Reads must follow writeToParcel's order; a new field has to be added at the same place
         * in both.
         */
        override fun createFromParcel(parcel: Parcel) = Brand(
            parcel.readValue(Brand::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Brand>(size)
    }
}
