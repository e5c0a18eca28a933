/*
 * Product details action held as a single object.
 */
package productdetails

import android.os.Parcel
import app.base.ui.ParcelableBase as BaseParcelable

/** Product details action: the file of the pending option was removed on the server. */
object OnRemoveFileSuccess : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A single int is all its parcel form holds.
        out.writeInt(1)
    }
}
