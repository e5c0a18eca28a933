/*
 * The base product model. It is an open class, so it can be subclassed, and Parcelize writes only
 * its constructor properties. The @Transient fields hold screen state such as the quantity picked
 * and the ad source. Parcelize does not write them because they are not constructor properties,
 * and Gson skips transient fields, so they are not carried through a parcel or a JSON round trip.
 * AvailabilityNotify and Favorite are parcelled by hand, and the other nested types by Parcelize.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

/**
 * A product as listed in grids, sliders and search; ProductDetails adds the full details.
 */
@Parcelize
open class Product(
    var id: Long = 0L,
    var name: String? = null,
    var type: String? = null,
    var sku: String? = null,
    var url: String? = null,
    var thumbnail: String? = null,
    var images: ArrayList<ProductDetails.Image>? = null,
    var price: Price? = null,
    var regularPrice: Price? = null,
    var salePrice: Price? = null,
    var startingPrice: Price? = null,
    var hasSpecialPrice: Boolean? = null,
    var discountPercent: String? = null,
    var calories: Double? = null,
    var quantity: Int? = null,
    var maxItemsPerUser: Int? = null,
    var isAvailable: Boolean? = null,
    var isAvailableForProductDetails: Boolean? = null,
    var rating: Rating? = null,
    var promotion: Promotion? = null,
    var features: Features? = null,
    var favorite: Favorite? = null,
) : Parcelable {

    // Screen state, not sent by the server: the quantity picked and the price text of the chosen
    // sku.
    @Transient
    var selectedProductQuantity: Int = 1
    @Transient
    var skuTotal: String? = null

    // Set on products opened from an ad: the ad's source, image, page and cart type.
    @Transient
    var isCalledForAds: Boolean? = null
    /**
     * The ad fields are all optional and start as null. isCalledForAds is a nullable Boolean, so
     * null and false are different states.
     */
    @Transient
    var source: String? = null
    @Transient
    var imageUrl: String? = null
    @Transient
    var page: String? = null
    @Transient
    var cart_type: String? = null

    @Parcelize
    data class Rating(
        val rate: Float? = null,
        val count: Int? = null
    ) : Parcelable

    @Parcelize
    data class Promotion(
        val title: String? = null,
        val subTitle: String? = null
    ) : Parcelable

    /**
     * Feature switches for the product. LoyaltyProgram.PrizeItem reuses this type.
     */
    @Parcelize
    data class Features(
        val availabilityNotify: AvailabilityNotify? = null,
        val showRemainingQuantity: Boolean? = null,
        val showYouMayLike: Boolean? = null,
        val uploadFile: Boolean? = null,
        val note: Boolean? = null,
        val quickBuy: Boolean? = null,
        val buyAsGift: Boolean? = null
    ) : Parcelable

    /**
     * Which channels the customer may pick to be told when the product is back in stock.
     */
    data class AvailabilityNotify(
        val email: Boolean? = null,
        val sms: Boolean? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both flags go through writeValue, so null stays null. createFromParcel reads them
            // back in the same order.
            parcel.writeValue(email)
            parcel.writeValue(sms)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AvailabilityNotify> {
            override fun createFromParcel(parcel: Parcel): AvailabilityNotify {
                val loader = AvailabilityNotify::class.java.classLoader
                return AvailabilityNotify(parcel.readValue(loader) as Boolean?, parcel.readValue(loader) as Boolean?)
            }

            override fun newArray(size: Int) = arrayOfNulls<AvailabilityNotify>(size)
        }
    }

    /**
     * A wishlist entry: whether the product is a favourite, and the product itself.
     */
    data class Favorite(
        val status: Boolean? = null,
        val product: Product? = null
    ) : Parcelable {
        /**
         * product is a Product and therefore a Parcelable, so writeValue writes it as a parcelable
         * and readValue rebuilds it through the class loader. The transient fields of that product
         * are not carried over.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(status)
            parcel.writeValue(product)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Favorite> {
            override fun createFromParcel(parcel: Parcel): Favorite {
                val loader = Favorite::class.java.classLoader
                return Favorite(parcel.readValue(loader) as Boolean?, parcel.readValue(loader) as Product?)
            }

            override fun newArray(size: Int) = arrayOfNulls<Favorite>(size)
        }
    }

    /**
     * Builds a ProductDetails carrying this product's fields through a JSON round trip; the
     * details-only fields keep their defaults.
     */
    fun convertProductModelToProductDetails(): ProductDetails {
        // Gson serialises this product's non-transient fields, and the JSON is then parsed as
        // ProductDetails, so fields are matched by name. For example, id and price carry over, but
        // selectedProductQuantity and the ad fields do not.
        val gson = Gson()
        return gson.fromJson(gson.toJson(this), ProductDetails::class.java)
    }
}
