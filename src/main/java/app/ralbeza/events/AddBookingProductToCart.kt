/*
 * Parcels a single product id as one long; the creator is a ParcelCreator given type 25.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class AddBookingProductToCart(val productId: Long) : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The long is the whole parcelled form, so the reader must consume exactly one long.
        parcel.writeLong(productId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddBookingProductToCart> =
            ParcelCreator(25)
    }
}
