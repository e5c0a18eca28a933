package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Asks for navigation to checkout, by default with a new cart and an empty url.
 */
data class NavigateToCheckout(val withGenerateNewCart: Boolean = true, val url: String = "") : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as an int, then the string, in the order ActionCreator(4) reads them back; it
        // turns any nonzero int into true.
        parcel.writeInt(if (withGenerateNewCart) 1 else 0)
        parcel.writeString(url)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToCheckout> =
            ActionCreator(4) as Parcelable.Creator<NavigateToCheckout>
    }
}
