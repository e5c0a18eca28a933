/*
 * Models a notification with a title, a body and optional extra data, and flattens it to an
 * Android Parcel. writeToParcel writes the title, the body, then a 1/0 marker before nesting
 * AdditionalData's own fields in the same parcel. CREATOR reads in that exact order and hands the
 * nested part to AdditionalData.CREATOR.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class NotificationAlert(val title: String?,
                             val body: String?,
                             var additionalData: AdditionalData? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
        additionalData?.also {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run { out.writeInt(0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationAlert> = object: Parcelable.Creator<NotificationAlert> {
            override fun createFromParcel(parcel: Parcel): NotificationAlert = with(parcel) {
                NotificationAlert(
                    readString(),
                    readString(),
                    if (readInt() == 0) null
                    else AdditionalData.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<NotificationAlert?> = arrayOfNulls(size)
        }
    }

    data class AdditionalData(val id: Long?, val type: String?, val url: String?) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The id needs a presence marker because a Long has no null form in a parcel. The
            // strings are written directly because writeString accepts null.
            id?.also {
                out.writeInt(1)
                out.writeLong(it)
            } ?: run { out.writeInt(0) }
            out.writeString(type)
            out.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdditionalData> = object: Parcelable.Creator<AdditionalData> {
                // Reads the marker, then the id only if the marker is nonzero, then type and url.
                // Reading out of step with writeToParcel would misalign every later field.
                override fun createFromParcel(parcel: Parcel): AdditionalData = with(parcel) {
                    AdditionalData(
                        if (readInt() == 0) null else readLong(),
                        readString(), readString()
                    )
                }

                override fun newArray(size: Int): Array<AdditionalData?> = arrayOfNulls(size)
            }
        }
    }
}
