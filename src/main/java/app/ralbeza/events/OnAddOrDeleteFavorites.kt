package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Asks to add or remove a product from favourites, with true meaning add.
 */
data class OnAddOrDeleteFavorites(val productId: Long, val isAddToFavorites: Boolean) : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The long comes first and the flag as a 0/1 int second, the order ActionCreator(6) reads;
        // swapping them would misread both.
        parcel.writeLong(productId)
        parcel.writeInt(if (isAddToFavorites) 1 else 0)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnAddOrDeleteFavorites> =
            ActionCreator(6) as Parcelable.Creator<OnAddOrDeleteFavorites>
    }
}
