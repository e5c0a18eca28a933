/*
 * A parcelable singleton that writes nothing to the parcel. Its creator reads nothing and returns
 * the object, so writing and reading stay in step.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action asking the user to complete the profile with a phone number.
 */
object CompleteUserProfile : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<CompleteUserProfile> = object : Parcelable.Creator<CompleteUserProfile> {
        override fun createFromParcel(parcel: Parcel): CompleteUserProfile = CompleteUserProfile

        // Returns a null-filled array of the requested size, as Parcelable.Creator expects.
        override fun newArray(size: Int): Array<CompleteUserProfile?> = arrayOfNulls(size)
    }
}
