/*
 * Sealed set of Parcelable actions that carry no data. writeToParcel writes nothing, and reading
 * one back yields the same singleton.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase

/**
 * Screen actions that carry no data.
 */
sealed class ViewAction : ParcelableBase() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    /**
     * The signed-in user has no usable phone number.
     */
    object PHONE_MISSING : ViewAction() {
        @JvmField
        val CREATOR: Parcelable.Creator<PHONE_MISSING> = object : Parcelable.Creator<PHONE_MISSING> {
            // Returns the existing object rather than a new instance, so reference equality and
            // when-matching still work after a parcel round trip.
            override fun createFromParcel(parcel: Parcel): PHONE_MISSING = PHONE_MISSING

            override fun newArray(size: Int): Array<PHONE_MISSING?> = arrayOfNulls(size)
        }
    }
}
