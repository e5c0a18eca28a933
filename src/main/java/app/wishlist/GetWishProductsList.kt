/*
 * Carries wish list favorites as a Parcelable payload. ProductsListCreator reads it back, starting
 * with an int count and then the favorites in order, so writeToParcel and that creator must keep
 * the same layout.
 */
package app.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.Product
import app.base.ui.ParcelableBase as BaseParcelable
import utils.DrawableUtils

data class GetWishProductsList(
    val products: ArrayList<Product.Favorite>
) : BaseParcelable() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetWishProductsList> = ProductsListCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each favorite is written with its own writeToParcel, in list order.
        DrawableUtils.writeSizeAndIterate(products, out).forEach { favorite ->
            (favorite as Product.Favorite).writeToParcel(out, flags)
        }
    }
}
