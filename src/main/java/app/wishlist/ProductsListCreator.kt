/*
 * Rebuilds a GetWishProductsList from a parcel by reading the count, then filling the list one
 * favorite per step.
 */
package app.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Product
import utils.DrawableUtils

class ProductsListCreator : Parcelable.Creator<GetWishProductsList> {
    override fun createFromParcel(parcel: Parcel): GetWishProductsList {
        val size = parcel.readInt()
        val list = ArrayList<Product.Favorite>(size)
        var index = 0
        // The loop stops only when the index returned by readIntoList equals size exactly; with
        // size 0 it never runs and the list stays empty.
        while (index != size) {
            index = DrawableUtils.readIntoList(Product.Favorite.CREATOR, parcel, list, index, 1)
        }
        return GetWishProductsList(list)
    }

    override fun newArray(size: Int): Array<GetWishProductsList?> {
        return arrayOfNulls(size)
    }
}
