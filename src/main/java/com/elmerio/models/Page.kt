/*
 * A store page parcelled by hand. id goes through writeValue and readValue so it can be null, and
 * title and content go through writeString and readString. Both sides use the same order.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A store page (about, policies, ...), its content in HTML.
 */
data class Page(
    val id: Long? = null,
    val title: String? = null,
    val content: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel) = Page(
            parcel.readValue(Page::class.java.classLoader) as Long?,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Page>(size)
    }
}
