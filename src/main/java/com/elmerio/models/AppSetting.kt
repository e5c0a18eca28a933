/*
 * A plain data holder for the store settings, with one nested class per settings group. Every
 * field is optional except rating, which defaults to all kinds turned off. Only QuickCheckout and
 * its nested Data and Customize are Parcelable, so only they can be put in a Bundle.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The store settings part of the schema: store state, sign-in, feedback and outside services.
 */
data class AppSetting(
    val storeStatus: MaintenanceType? = null,
    val availability: Boolean? = null,
    val maintenance: Maintenance? = null,
    val auth: Auth? = null,
    val providers: ArrayList<String>? = null,
    val guest: Guest? = null,
    val quickCheckout: QuickCheckout? = null,
    val canReOrder: Boolean? = null,
    val loyaltyProgram: Boolean? = null,
    val isFeedbackEnabled: Boolean? = null,
    val isFeedbackReportingEnabled: Boolean? = null,
    val isPageFeedbackEnabled: Boolean? = null,
    val products: Products? = null,
    val rating: Rating = Rating(),
    val services: Services? = null
) {

    /**
     * Two states: Active, or Maintenance; the maintenance field holds a title and a message.
     */
    enum class MaintenanceType { Active, Maintenance }

    data class Maintenance(
        val title: String? = null,
        val message: String? = null
    )

    /**
     * Sign-in options as nullable flags, where null is a value of its own, separate from false.
     */
    data class Auth(
        val mobileAllowed: Boolean? = null,
        val emailRequired: Boolean? = null,
        val forced: Boolean? = null
    )

    data class Guest(
        val canAddFeedback: Boolean? = null
    )

    /**
     * Holds one optional flag, showMoreDetail.
     */
    data class Products(
        val showMoreDetail: Boolean? = null
    )

    /**
     * Which kinds of rating the customer may give.
     */
    data class Rating(
        val productsEnabled: Boolean = false,
        val testimonialsEnabled: Boolean = false,
        val shippingEnabled: Boolean = false
    )

    /**
     * Quick checkout from the product page; data.emailRequired is 1 when the guest must give an
     * email.
     */
    @Parcelize
    data class QuickCheckout(
        val status: Boolean? = null,
        val data: Data? = null
    ) : Parcelable {

        @Parcelize
        data class Data(
            val title: String? = null,
            val subTitle: String? = null,
            val buttonPlaceholder: String? = null,
            val emailRequired: Long? = null,
            val customize: Customize? = null
        ) : Parcelable

        /**
         * color holds one of the QuickCheckoutTheme values, or null.
         */
        @Parcelize
        data class Customize(
            val color: QuickCheckoutTheme? = null
        ) : Parcelable
    }

    /**
     * The constant names are lower case, so any lookup by name must use transparent and white
     * exactly as written.
     */
    enum class QuickCheckoutTheme { transparent, white }

    /**
     * Settings for outside services, with one nullable holder per service; a null holder carries
     * no settings for that service.
     */
    data class Services(
        val appsFlayer: AppsFlayer? = null,
        val intercom: Intercom? = null,
        val zendesk: Zendesk? = null,
        val smartLook: SmartLook? = null,
        val googleMaps: GoogleMaps? = null
    ) {
        data class AppsFlayer(val appId: String? = null)

        data class Intercom(
            val androidSdkId: String? = null,
            val appId: String? = null
        )

        /**
         * Holds a client id, an app id and a zendeskUrl, all optional strings.
         */
        data class Zendesk(
            val clientId: String? = null,
            val appId: String? = null,
            val zendeskUrl: String? = null
        )

        data class SmartLook(val apiKey: String? = null)

        data class GoogleMaps(val apiKey: String? = null)
    }
}
