/*
 * Parcelable event carrying a StoreCategory; the category writes itself, and a shared
 * ParcelCreator, chosen by its number, rebuilds the event.
 */
package app.productscategory.events

import android.os.Parcel
import android.os.Parcelable
import app.orders.parcel.ParcelCreator
import com.elmerio.models.StoreCategory
import app.base.ui.ParcelableBase as BaseParcelable

data class OnUpdateCategory (val category: StoreCategory) : BaseParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nothing but the category goes into the parcel, so reading must match its layout.
        category.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnUpdateCategory> = ParcelCreator(20) as Parcelable.Creator<OnUpdateCategory>
    }
}
