/*
 * A stateless parcelable singleton action for the main screen; only one instance exists, so
 * handlers can match it with when or ==.
 */
package app.norneria

import android.os.Parcel
import android.os.Parcelable
import app.ralbeza.events.ActionCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Main action: tell the user there is no connection.
 */
object ShowNoInternet : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ActionCreator tag 16 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Any> = ActionCreator(16)
}
