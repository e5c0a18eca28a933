/*
 * Wraps a deep link as an event whose parcelled form is just the deep link's own fields.
 * ActionCreator(2) reads them back through DeepLinking.CREATOR, so both sides must stay paired.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.DeepLinking
import app.base.ui.ParcelableBase as BaseParcelable

data class NavigateFromDeepLinking(val deepLinking: DeepLinking) : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        deepLinking.writeToParcel(parcel, flags)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR:  Parcelable.Creator<NavigateFromDeepLinking> =
            ActionCreator(2) as Parcelable.Creator<NavigateFromDeepLinking>
    }
}
