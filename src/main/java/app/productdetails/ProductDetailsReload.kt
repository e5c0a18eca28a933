/*
 * A stateless parcelable singleton for the product details screen; handlers recognise it by
 * identity, since the object is its sole instance.
 */
package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Product details action: load the product again.
 */
object ProductDetailsReload : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ParcelCreator kind 9 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Erasure means this unchecked cast is never checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ProductDetailsReload> = ParcelCreator(9) as Parcelable.Creator<ProductDetailsReload>
}
