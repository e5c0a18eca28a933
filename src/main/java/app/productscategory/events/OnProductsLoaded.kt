/*
 * Parcelable event carrying a loaded ProductsCategory; writing delegates wholly to the category,
 * and reading goes through a shared ParcelCreator chosen by its number.
 */
package app.productscategory.events

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import com.elmerio.models.ProductsCategory
import app.base.ui.ParcelableBase as BaseParcelable

data class OnProductsLoaded(val productsCategory: ProductsCategory) : BaseParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the category's own fields are written, so the creator must read back exactly that
        // layout.
        productsCategory.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnProductsLoaded> = ParcelCreator(19) as Parcelable.Creator<OnProductsLoaded>
    }
}
