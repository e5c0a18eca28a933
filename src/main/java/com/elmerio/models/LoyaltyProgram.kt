/*
 * Holds the loyalty program as the app receives it. It has the earning rules (Point, each with
 * optional Conditions), the prize groups (Prize, holding PrizeItems), the customer and a single
 * prize. PrizeItem reuses Product.Features for the prize product. All types are Parcelize data
 * classes, so their parcel code is generated and new fields need no extra work.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The store's loyalty program: the ways to earn points, the prizes to exchange them for, and the
 * signed-in customer with the points gathered.
 */
@Parcelize
data class LoyaltyProgram(
    val status: Boolean? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val message: String? = null,
    val customer: User? = null,
    val points: ArrayList<Point>? = null,
    val prizes: ArrayList<Prize>? = null,
    val prize: PrizeItem? = null
) : Parcelable {

    /**
     * A way to earn points; icon is a code point of the icon font, shareStoreUrl the link shared
     * for the share point.
     */
    @Parcelize
    data class Point(
        val id: Long? = null,
        val key: PointType? = null,
        val name: String? = null,
        val icon: Int? = null,
        val points: Long? = null,
        val isCompleted: Boolean? = null,
        val shareStoreUrl: String? = null,
        val conditions: ArrayList<Condition>? = null
    ) : Parcelable

    /**
     * The constant names are kept exactly as written, suffixes included, because an enum constant
     * is matched by its full name.
     */
    enum class PointType {
        share_twitter_108,
        subscribe_to_newsletter_153,
        import_phonebook_contacts_150,
        submit_product_review_109
    }

    /**
     * A condition attached to a Point, with its own points value.
     */
    @Parcelize
    data class Condition(
        val name: String? = null,
        val points: Long? = null
    ) : Parcelable

    /**
     * A group of prizes under one title.
     */
    @Parcelize
    data class Prize(
        val title: String? = null,
        val items: ArrayList<PrizeItem>? = null
    ) : Parcelable

    /**
     * A prize costing costPoints; for a FreeProduct prize productID is the product given and
     * isProductAvailable tells whether it is in stock.
     */
    @Parcelize
    data class PrizeItem(
        val id: Long? = null,
        val key: Key? = null,
        val name: String? = null,
        val description: String? = null,
        val image: String? = null,
        val costPoints: Long? = null,
        val productID: Long? = null,
        val isProductAvailable: Boolean? = null,
        val hasNotifiedSubscribed: Boolean? = null,
        val features: Product.Features? = null
    ) : Parcelable

    /**
     * FreeProduct is the only prize kind defined, so any other key has no constant to map to.
     */
    enum class Key { FreeProduct }
}
