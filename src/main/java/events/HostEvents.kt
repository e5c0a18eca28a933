package events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

/** Events a screen sends to the screen that hosts it. */
object HostEvents {
    /** Asks the host to close the quick checkout screen if one is open. */
    object QuickCheckoutCloseScreen : BaseParcelable() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        // Reads back the marker int and hands out the one instance.
        @JvmField
        val CREATOR: Parcelable.Creator<QuickCheckoutCloseScreen> = object : Parcelable.Creator<QuickCheckoutCloseScreen> {
            override fun createFromParcel(parcel: Parcel): QuickCheckoutCloseScreen = QuickCheckoutCloseScreen.also { parcel.readInt() }

            override fun newArray(size: Int): Array<QuickCheckoutCloseScreen?> = arrayOfNulls(size)
        }
    }
}
