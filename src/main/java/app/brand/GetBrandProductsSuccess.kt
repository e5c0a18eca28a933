/*
 * A parcelable success result that carries a brand's product list and an optional brand, built
 * when brand details load. writeToParcel writes the product count and each product, then a
 * presence flag and the brand, and whatever reads it back through CREATOR must consume the same
 * order.
 */
package app.brand

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import com.elmerio.models.Brand
import com.elmerio.models.Product
import utils.DrawableUtils
import app.base.ui.ParcelableBase as BaseParcelable

data class GetBrandProductsSuccess(
    val products: ArrayList<Product>,
    val brand: Brand?,
) : BaseParcelable() {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Writes the list size, then returns an iterator over the products
        val product = DrawableUtils.writeSizeAndIterate(products, parcel)
        // Each element is cast to Parcelable; a product that is not one makes the write throw.
        while (product.hasNext()) {
            parcel.writeParcelable(
                product.next() as Parcelable,
                flags,
            )
        }
        // The 0 or 1 flag comes before the brand, so a reader can tell a null brand from one that
        // was written.
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(
                parcel, flags,
            )
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetBrandProductsSuccess> =
            ParcelCreator(2)
    }
}
