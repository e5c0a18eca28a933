/*
 * Parcelable event that carries the uploaded gift image URL, which may be null. writeToParcel
 * stores only that string, and CREATOR comes from ParcelCreator(13).
 */
package app.gifting

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class OnGiftingImageSelected(val url: String?) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnGiftingImageSelected> = ParcelCreator(13) as Parcelable.Creator<OnGiftingImageSelected>
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(url) }
}
