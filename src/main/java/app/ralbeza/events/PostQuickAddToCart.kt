/*
 * Parcelable event for a quick add-to-cart of one product; writeToParcel stores productId as a
 * long, then isQuickBuy as an int, 1 for true and 0 for false.
 */
package app.ralbeza.events

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable

data class PostQuickAddToCart(val productId: Long, val isQuickBuy: Boolean) : BaseParcelable() {
    companion object CREATOR : Parcelable.Creator<PostQuickAddToCart> by (ActionCreator(9) as Parcelable.Creator<PostQuickAddToCart>)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeInt(if (isQuickBuy) 1 else 0)
    }
}
