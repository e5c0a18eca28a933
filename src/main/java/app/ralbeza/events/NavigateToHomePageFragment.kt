package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Asks for the home page, with a flag saying whether to reset the navigation graph; parcelled as
 * one int read back by ActionCreator(5).
 */
data class NavigateToHomePageFragment(val resetGraph: Boolean) : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (resetGraph) 1 else 0)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateToHomePageFragment> =
            ActionCreator(5) as Parcelable.Creator<NavigateToHomePageFragment>
    }
}
