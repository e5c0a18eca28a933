/*
 * Stateless singleton action: nothing is written, and the creator returns this object without
 * reading the parcel, so writing and reading always stay in step and every copy is the same
 * instance.
 */
package app.base.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable action that shows the store logo in place of the screen title.
 */
object ShowLogoAction : ParcelableBase() {
    override fun describeContents(): Int = 0

    // There are no fields to write.
    override fun writeToParcel(out: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<ShowLogoAction> = object : Parcelable.Creator<ShowLogoAction> {
        override fun createFromParcel(parcel: Parcel): ShowLogoAction = ShowLogoAction

        override fun newArray(size: Int): Array<ShowLogoAction?> = arrayOfNulls(size)
    }
}
