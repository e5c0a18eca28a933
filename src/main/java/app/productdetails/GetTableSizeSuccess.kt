/*
 * Parcelable event holding the size guides to show, which SizeGuidesCreator rebuilds from the
 * parcel written here.
 */
package app.productdetails

import android.os.Parcel
import com.elmerio.models.ProductDetails
import app.base.ui.ParcelableBase as BaseParcelable

data class GetTableSizeSuccess(
    val sizeGuidesList: ArrayList<ProductDetails.SizeGuides>
) : BaseParcelable() {

    companion object {
        @JvmField
        val CREATOR = SizeGuidesCreator()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "OnGetTableSizeSuccess(sizeGuidesList=$sizeGuidesList)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so the reader knows how many guides follow; an empty list writes
        // just 0.
        out.writeInt(sizeGuidesList.size)
        for (item in sizeGuidesList) {
            item.writeToParcel(out, flags)
        }
    }

}
