/*
 * Parcelable event that carries the redirect URL after a gift order succeeds. Only that string is
 * written, and CREATOR comes from ParcelCreator(14).
 */
package app.gifting

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class OnGiftingOrderSuccess(val url: String) : BaseParcelable() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnGiftingOrderSuccess> = ParcelCreator(14) as Parcelable.Creator<OnGiftingOrderSuccess>
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(url) }
}
