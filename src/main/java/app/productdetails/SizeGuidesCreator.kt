/*
 * Rebuilds a GetTableSizeSuccess from a parcel written by its writeToParcel: a count, then that
 * many size guides.
 */
package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.parcelableCreator

class SizeGuidesCreator : Parcelable.Creator<GetTableSizeSuccess> {
    override fun createFromParcel(parcel: Parcel): GetTableSizeSuccess {
        return GetTableSizeSuccess(parcel.readInt().let {
            val list = ArrayList<ProductDetails.SizeGuides>(it)
            // One guide is read per counted item with the parcelize creator for SizeGuides; a
            // count of 0 yields an empty list.
            repeat(it) { list.add(parcelableCreator<ProductDetails.SizeGuides>().createFromParcel(parcel)) }
            list
        })
    }

    override fun newArray(size: Int): Array<GetTableSizeSuccess?> {
        return arrayOfNulls(size)
    }
}
