/*
 * Parcelable event telling whether a favorites request added an item; writeToParcel stores the
 * flag as an int, 1 for true and 0 for false.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

data class OnFavoritesSuccess(
    val isAddToFavorites: Boolean,
): BaseParcelable(){
    companion object CREATOR : Parcelable.Creator<OnFavoritesSuccess> by (ActionCreator(7) as Parcelable.Creator<OnFavoritesSuccess>)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAddToFavorites) 1 else 0)
    }
}
