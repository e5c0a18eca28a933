/*
 * A parcelable UI action that names the screen whose action bar is set up, and its CREATOR comes
 * from ParcelCreator with the argument 12.
 */
package app.base.ui

import android.os.Parcel
import android.os.Parcelable
import app.categories2.ScreenName
import parcel.ParcelCreator

public data class SetUpActionBar(
    public val screenName: ScreenName,
) : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Writes only the name property as a string, not the ScreenName object itself.
        out.writeString(screenName.name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<SetUpActionBar> = ParcelCreator(12)
    }
}
