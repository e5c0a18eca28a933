/*
 * A stateless parcelable singleton for the product details screen; only one instance exists, so
 * handlers compare it directly.
 */
package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Product details action: refresh the shown product.
 */
object ProductDetailsRefresh : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ParcelCreator kind 8 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * The unchecked cast cannot fail at runtime because generic types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ProductDetailsRefresh> = ParcelCreator(8) as Parcelable.Creator<ProductDetailsRefresh>
}
