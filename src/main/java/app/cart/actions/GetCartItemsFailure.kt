/*
 * Action that carries a cart failure message and is parcelled as one string.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class GetCartItemsFailure(val message: String) : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds only this string, so the creator must read exactly one string back.
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartItemsFailure> = ParcelCreator(5)
    }
}
