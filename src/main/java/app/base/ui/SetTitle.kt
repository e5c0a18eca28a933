/*
 * A parcelable UI action that carries a screen title, and its CREATOR comes from ParcelCreator
 * with the argument 11.
 */
package app.base.ui

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

public data class SetTitle(
    public val title: String,
) : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // The title string is the only value written to the parcel.
        out.writeString(title)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SetTitle> = ParcelCreator(11)
    }
}
