/*
 * Groups the events meant for a hosting screen as nested parcelable singletons.
 */
package events

import android.os.Parcel
import app.base.ui.ParcelableBase as BaseParcelable

/** Events a screen sends to the screen that hosts it. */
object HostEvents {
    /** Asks the host to close the quick checkout screen if one is open. */
    object QuickCheckoutCloseScreen : BaseParcelable() {
        override fun describeContents(): Int = 0

        /**
         * Writes only a marker int, because the event has no fields to save.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
