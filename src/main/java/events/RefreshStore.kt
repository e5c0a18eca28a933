/*
 * A parcelable singleton action that refreshes the store. It has no state, so its parcel holds
 * nothing but a marker.
 */
package events

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Action that refreshes the store.
 */
object RefreshStore : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ParcelCreator type 27 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RefreshStore> = ParcelCreator(27)
}
