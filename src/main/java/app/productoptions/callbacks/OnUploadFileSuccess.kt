/*
 * A parcelable event that carries the URL of an uploaded option file. Only the url is written, so
 * the parcel holds a single string, and CREATOR hands reading to the shared ParcelCreator.
 */
package app.productoptions.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class OnUploadFileSuccess(
    val url: String,
) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnUploadFileSuccess> = ParcelCreator(17) as Parcelable.Creator<OnUploadFileSuccess>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
    }
}
