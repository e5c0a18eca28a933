/*
 * Carries an optional map position, a service key and a places-support flag, and writes them to an
 * Android Parcel that CREATOR reads back in the same order. Each nullable number or flag gets a
 * 1/0 presence marker first.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class MapLocation(
    val lat: Double?,
    val lng: Double?,
    val serviceKey: String?,
    val isSupportLocationPlaces: Boolean?
) : Parcelable  {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            lat?.also {
                writeInt(1)
                writeDouble(it)
            } ?: run { writeInt(0) }
            lng?.also {
                writeInt(1)
                writeDouble(it)
            } ?: run { writeInt(0) }
            writeString(serviceKey)
            // The Boolean uses up to two ints: a presence marker, then the value. True is written
            // as 1,1, false as 1,0, and null as a single 0.
            isSupportLocationPlaces?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run { writeInt(0) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapLocation> = object : Parcelable.Creator<MapLocation> {
            override fun createFromParcel(parcel: Parcel): MapLocation = with(parcel) {
                MapLocation(
                    if (readInt() == 0) null else readDouble(),
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    if (readInt() == 0) null else readInt()!=0
                )
            }
            override fun newArray(size: Int): Array<MapLocation?> = arrayOfNulls(size)
        }
    }
}
