/*
 * Parcelable list action naming one item by its Long id. The id is written with writeLong and read
 * back through ActionCreator tag 25.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable
import app.ralbeza.events.ActionCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * List action: open the item with this id.
 */
data class OpenItemById(val id: Long) : BaseParcelable() {
    override fun describeContents(): Int = 0

    // ActionCreator tag 25 reads the id back with readLong.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the id goes into the parcel, so it is all that a read restores.
        out.writeLong(id)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OpenItemById> =
            ActionCreator(25) as Parcelable.Creator<OpenItemById>
    }
}
