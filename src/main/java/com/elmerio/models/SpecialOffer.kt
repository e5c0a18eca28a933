/*
 * Models a special offer that Gson decodes from JSON, with a buy set and a get set of products and
 * categories, and writes its Parcel form by hand. Each nullable nested value is preceded by an int
 * flag: 0 for null, 1 for present. createFromParcel must read the flags and fields in exactly the
 * order writeToParcel writes them. offerModel picks which set applies from the offer type.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonKey

data class SpecialOffer(
    val name: String? = null,
    val message: String? = null,
    @JsonKey("offer_type")
    val offerType: OfferType? = null,
    val buy: BuyOffers? = null,
    val get: BuyOffers? = null,
    @JsonKey("expiry_date")
    val expiryDate: String? = null
) : Parcelable {
    /**
     * Yields buy for Percentage and FixedAmount offers, and get for any other value, including a
     * null offerType.
     */
    internal val offerModel: BuyOffers? get() = when (offerType) {
        OfferType.FixedAmount, OfferType.Percentage -> buy
        else -> get
    }

    data class BuyOffers(
        val products: ArrayList<Product>? = null,

        @JsonKey("categories")
        val tags: ArrayList<Tag>? = null,

        @JsonKey("discounts_table")
        val discountsTable: ArrayList<String>? = null
    ) : Parcelable {
        /**
         * Each list is written as a presence flag, then its size, then its elements. A null list
         * writes only the 0 flag, so an empty list (1, 0) stays distinct from null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (products == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(products.size)
                products.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
            if (tags == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tags.size)
                // Tags are written inline with no class name, so the reader must call Tag's
                // creator directly rather than readParcelable.
                tags.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeStringList(discountsTable)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<BuyOffers> {
            override fun createFromParcel(parcel: Parcel): BuyOffers {
                val products = if (parcel.readInt() == 0) null else ArrayList<Product?>().apply {
                    // The size is read once, when the range is built, before any element is read.
                    for (i in 0 until parcel.readInt()) {
                        add(parcel.readParcelable(BuyOffers::class.java.classLoader))
                    }
                }
                val tags = if (parcel.readInt() == 0) null else ArrayList<Tag>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(parcelableCreator<Tag>().createFromParcel(parcel))
                    }
                }
                val discountsTable = parcel.createStringArrayList()
                return BuyOffers(products as ArrayList<Product>?, tags, discountsTable)
            }

            override fun newArray(size: Int): Array<BuyOffers?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class OfferType {
        @JsonKey("percentage")
        Percentage,

        @JsonKey("fixed_amount")
        FixedAmount
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(message)
        if (offerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf, so renaming a
            // constant breaks reading parcels written under the old name.
            parcel.writeString(offerType.name)
        }
        if (buy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            buy.writeToParcel(parcel, flags)
        }
        if (get == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            get.writeToParcel(parcel, flags)
        }
        parcel.writeString(expiryDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SpecialOffer> {
        /**
         * Reads fields in writeToParcel's order, and each flag read must come before its value. A
         * 1 flag for offerType requires a non-null name string to follow.
         */
        override fun createFromParcel(parcel: Parcel) =
            SpecialOffer(
                name = parcel.readString(),
                message = parcel.readString(),
                offerType = if (parcel.readInt() == 0) null else OfferType.valueOf(parcel.readString()!!),
                buy = if (parcel.readInt() == 0) null else BuyOffers.createFromParcel(parcel),
                get = if (parcel.readInt() == 0) null else BuyOffers.createFromParcel(parcel),
                expiryDate = parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<SpecialOffer>(size)
    }
}
