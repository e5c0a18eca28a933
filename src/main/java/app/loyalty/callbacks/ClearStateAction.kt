/*
 * A stateless loyalty action kept as a single object. It writes only a marker, and ParcelCreator
 * 19 rebuilds it as the same instance.
 */
package app.loyalty.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Loyalty action: clear the screen state after a prize was applied.
 */
object ClearStateAction : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ParcelCreator type 19 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ClearStateAction> = ParcelCreator(19)
}
