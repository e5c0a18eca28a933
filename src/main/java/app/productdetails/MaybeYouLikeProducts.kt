/*
 * Parcelable event holding the recommended products for the details screen, posted by
 * ProductDetailsResponseHandler for kind 2.
 */
package app.productdetails

import android.os.Parcel
import app.orders.parcel.ParcelCreator
import com.elmerio.models.Product
import app.base.ui.ParcelableBase as BaseParcelable

data class MaybeYouLikeProducts(
    val products: ArrayList<Product>
) : BaseParcelable() {

    /** From any list of the same items (ProductDetailsResponseHandler reads list responses untyped). */
    constructor(products: List<Product>) : this(ArrayList(products))

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(4)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "GetMaybeYouLikeProducts(products=$products)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Size first, then each product through writeParcelable, which also writes the product's
        // class name ahead of its fields.
        out.writeInt(products.size)
        for (item in products) {
            out.writeParcelable(item, flags)
        }
    }

}
