/*
 * A field-less parcelable created by ParcelCreator(9); its constructor does not read the parcel.
 */
package product

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import app.base.ui.ParcelableBase as BaseParcelable

/**
 * Parcelable that ParcelCreator type 9 builds from a parcel; it carries no fields of its own.
 */
class ProductBundle(parcel: Parcel) : BaseParcelable() {
    override fun describeContents(): Int = 0

    /**
     * Writes nothing, so reading needs no bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBundle> = ParcelCreator(9)
    }
}
