/*
 * Holds the url returned by an option-image upload; writeToParcel writes just the url, and
 * unparceling goes through a ParcelCreator constructed with 12 and cast to this class's creator
 * type.
 */
package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class OnUploadImageOptionSuccess(val url: String) : BaseParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnUploadImageOptionSuccess> =
            ParcelCreator(12) as Parcelable.Creator<OnUploadImageOptionSuccess>
    }
}
