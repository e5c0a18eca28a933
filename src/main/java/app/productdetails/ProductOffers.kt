/*
 * Parcelable event holding a product's special offers, posted by ProductDetailsResponseHandler for
 * kind 4, with ParcelCreator(7) as its CREATOR.
 */
package app.productdetails

import android.os.Parcel
import app.orders.parcel.ParcelCreator
import com.elmerio.models.SpecialOffer
import app.base.ui.ParcelableBase as BaseParcelable

data class ProductOffers(
    val offers: ArrayList<SpecialOffer>,
) : BaseParcelable() {

    /** From any list of the same items (ProductDetailsResponseHandler reads list responses untyped). */
    constructor(offers: List<SpecialOffer>) : this(ArrayList(offers))

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(7)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "GetProductOffers(offers=$offers)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count precedes the offers, each written by its own writeToParcel without a class
        // header; an empty list writes only 0.
        out.writeInt(offers.size)
        for (item in offers) {
            item.writeToParcel(out, flags)
        }
    }

}
