/*
 * A stateless parcelable singleton store action; handlers match it by identity because just one
 * instance exists.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Store action: reload the cart item count.
 */
object RefreshCartCount : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ActionCreator tag 11 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Any> = ActionCreator(11)
}
