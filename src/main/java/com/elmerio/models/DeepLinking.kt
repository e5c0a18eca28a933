/*
 * Holds a deep link target: its kind plus an optional id, checkout url and decoded id, all
 * flattened into a Parcel. writeToParcel and CREATOR handle the fields in the same order (type,
 * id, checkoutUrl, decodeId), so both must change together.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class DeepLinking(
        val type: DeepLinkType,
        var id: Long = 0L,
        val checkoutUrl: String = "",
        val decodeId: String = ""
): Parcelable {

    enum class DeepLinkType {
        ProductDetails,
        Category,
        Checkout,
        RatingDetails,
        Page,
        Tags,
        Brand,
        Cart,
        Offers,
        BrandDetails,
        CategoriesPage,
        None
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type travels by name and comes back through valueOf, so a parcel holding a name that
        // no constant has any more throws on read.
        parcel.writeString(type.name)
        parcel.writeLong(id)
        parcel.writeString(checkoutUrl)
        parcel.writeString(decodeId)
    }

    companion object CREATOR : Parcelable.Creator<DeepLinking> {
        override fun createFromParcel(parcel: Parcel): DeepLinking {
            return DeepLinking(
                    type = DeepLinkType.valueOf(parcel.readString()!!),
                    id = parcel.readLong(),
                    checkoutUrl = parcel.readString()!!,
                    decodeId = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeepLinking?> {
            return arrayOfNulls(size)
        }
    }
}
