/*
 * A parcelable UI action that says whether the share icon is shown, and its CREATOR comes from
 * ParcelCreator with the argument 16.
 */
package app.base.ui

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

public data class ShowShareIcon(
    public val showShareIcon: Boolean,
) : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (showShareIcon) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ShowShareIcon> = ParcelCreator(16)
    }
}
