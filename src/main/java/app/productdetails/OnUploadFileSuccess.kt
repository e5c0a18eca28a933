/*
 * Data class carrying an uploaded file's url that parcels by writing only that string; its CREATOR
 * is a shared ParcelCreator built with 11 and cast to this type.
 */
package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class OnUploadFileSuccess(val url: String) : BaseParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<OnUploadFileSuccess> = ParcelCreator(11) as Parcelable.Creator<OnUploadFileSuccess>
    }
}
