/*
 * Wraps a list of store-about items as a parcelable result. It writes them to a Parcel as a count
 * followed by each item's own parcel form. Reading it back goes through the shared ParcelCreator
 * set in the companion.
 */
package app.lambdas

import android.os.Parcel
import android.os.Parcelable
import app.base.ui.ParcelableBase as BaseParcelable
import com.elmerio.models.StoreAbout
import app.orders.parcel.ParcelCreator
import utils.DrawableUtils

data class GetStoreAboutSuccess(@JvmField val storeAboutList: ArrayList<StoreAbout>) : BaseParcelable() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the list size and hands back an iterator over the items
        val iterator = DrawableUtils.writeSizeAndIterate(storeAboutList, out)
        // Each item writes itself in list order, so whatever reads this back must take the count
        // first and then exactly that many items.
        while (iterator.hasNext()) {
            (iterator.next() as StoreAbout).writeToParcel(out, flags)
        }
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetStoreAboutSuccess> =
            ParcelCreator(28) as Parcelable.Creator<GetStoreAboutSuccess>
    }
}
