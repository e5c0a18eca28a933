/*
 * A language-sheet action held as one object, so equality checks by identity work after a parcel
 * round trip.
 */
package language

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action that delivers the chosen language and closes the language sheet.
 */
object SaveAction : BaseParcelable() {
    override fun describeContents(): Int = 0

    /**
     * Nothing is written, which matches the creator reading nothing.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {}

    @JvmField
    val CREATOR: Parcelable.Creator<SaveAction> = object : Parcelable.Creator<SaveAction> {
        // Always returns the same object, so identity survives unparcelling.
        override fun createFromParcel(parcel: Parcel): SaveAction = SaveAction

        // Slots start null, as Parcelable arrays are filled later.
        override fun newArray(size: Int): Array<SaveAction?> = arrayOfNulls(size)
    }
}
