/*
 * Notify-me result kept as a single object; its creator is app.blogs.ParcelCreator, a different
 * class from the one in the parcel package.
 */
package notifyme

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Notify-me action: the availability request was sent.
 */
object NotifyMeAction : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ParcelCreator type 23 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int so the read side has one value to consume.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NotifyMeAction> = ParcelCreator(23)
}
