/*
 * A parcelable event that carries the URL of an uploaded option image. Only the url is written, so
 * the parcel holds one string, and reading is left to the shared ParcelCreator held in CREATOR.
 */
package app.productoptions.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class OnUploadImageOptionSuccess(
    val url: String,
) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnUploadImageOptionSuccess> = ParcelCreator(18) as Parcelable.Creator<OnUploadImageOptionSuccess>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
    }
}
