/*
 * Parcelable event carrying loaded product details, posted by ProductDetailsResponseLambda when a
 * details response has data.
 */
package app.productdetails

import android.os.Parcel
import app.orders.parcel.ParcelCreator
import com.elmerio.models.ProductDetails
import app.base.ui.ParcelableBase as BaseParcelable

data class ProductDetailsLoaded(
    val productDetails: ProductDetails
) : BaseParcelable() {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(6)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "GetProductDetails(productDetails=$productDetails)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the product's own fields are written, with no count or header ahead of them.
        productDetails.writeToParcel(out, flags)
    }

}
