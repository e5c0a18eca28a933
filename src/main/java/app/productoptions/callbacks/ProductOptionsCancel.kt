/*
 * A stateless parcelable singleton for the options sheet; only one instance exists, so handlers
 * can compare it with when or ==.
 */
package app.productoptions.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Product options action: the options sheet was cancelled.
 */
object ProductOptionsCancel : BaseParcelable() {
    override fun describeContents(): Int = 0

    // Only a marker int is written; ParcelCreator kind 15 reads it back and returns this object.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * The unchecked cast is never verified at runtime because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ProductOptionsCancel> = ParcelCreator(15) as Parcelable.Creator<ProductOptionsCancel>
}
