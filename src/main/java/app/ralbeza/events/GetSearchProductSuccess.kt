/*
 * Parcels search results as a count followed by each product written with writeParcelable, under a
 * ParcelCreator given type 29.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class GetSearchProductSuccess(val products: ArrayList<out Parcelable>) : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many parcelables follow; an empty list
        // writes only 0.
        parcel.writeInt(products.size)
        products.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSearchProductSuccess> =
            ParcelCreator(29)
    }
}
