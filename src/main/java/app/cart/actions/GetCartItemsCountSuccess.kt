/*
 * Action that carries the cart's item count and is parcelled as a single int.
 */
package app.cart.actions

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

data class GetCartItemsCountSuccess(val cartItemsCount: Int) : BaseParcelable() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the count is written, so the ParcelCreator in CREATOR must read back exactly one
        // int.
        out.writeInt(cartItemsCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCartItemsCountSuccess> = ParcelCreator(4)
    }
}
