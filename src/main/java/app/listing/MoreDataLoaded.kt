/*
 * Parcelable list action carrying a further loaded page. It writes the PagingData with writeValue
 * and reads it back through ActionCreator tag 24.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable
import androidx.paging.PagingData
import app.ralbeza.events.ActionCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * List action: a further page of a list has loaded.
 */
data class MoreDataLoaded(val data: PagingData<Any>) : BaseParcelable() {
    override fun describeContents(): Int = 0

    // ActionCreator tag 24 reads the value back with readValue.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(data)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MoreDataLoaded> =
            ActionCreator(24) as Parcelable.Creator<MoreDataLoaded>
    }
}
