/*
 * Holds the app's translated UI text as a tree of Gson-mapped data classes whose leaves are mostly
 * string-to-string word maps. The aliased annotation maps snake_case JSON keys to camelCase
 * properties. Every property has a default, so a section missing from the JSON still yields an
 * empty map or null, and lookups in the map subclass return an empty string for unknown keys.
 */
package com.elmerio.models

import com.elmerio.models.appArchitecture.TabBar
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor, which lets Gson
 * start from these defaults for absent sections.
 */
data class LanguageWords(
    val common: CommonWords = CommonWords(),
    val blocks: BlocksWords = BlocksWords(),
    val pages: PagesWords = PagesWords(),
    @JsonKey("mobile_app")
    val mobileApp : MobileApp = MobileApp(),
    val global: GlobalWords = GlobalWords(),
) {
    /**
     * These entries are nullable single strings rather than maps, so callers must handle null when
     * the JSON omits them.
     */
    data class GlobalWords(
        @JsonKey("shipping_rates")
        val shippingRates: String? = null,
        @JsonKey("payment_method")
        val paymentMethod: String? = null,
        @JsonKey("privacy_policy")
        val privacyPolicy: String? = null,
        @JsonKey("terms_conditions")
        val termsConditions: String? = null
    )

    data class CommonWords(
        val elements: ElmerioHashMap = ElmerioHashMap(),
        val errors: ElmerioHashMap = ElmerioHashMap(),
        val messages: ElmerioHashMap = ElmerioHashMap(),
        val titles: ElmerioHashMap = ElmerioHashMap()
    )

    data class BlocksWords(
        val footer: ElmerioHashMap = ElmerioHashMap(),
        val header: ElmerioHashMap = ElmerioHashMap(),
        val home: ElmerioHashMap = ElmerioHashMap(),
        val comments: ElmerioHashMap = ElmerioHashMap(),
        @JsonKey("buy_as_gift")
        val buyAsGift: ElmerioHashMap = ElmerioHashMap()
    )

    /**
     * The two blog maps are declared var, so unlike the other sections they can be reassigned
     * after parsing.
     */
    data class PagesWords(
        val products: ElmerioHashMap = ElmerioHashMap(),
        val cart: ElmerioHashMap = ElmerioHashMap(),
        val categories: ElmerioHashMap = ElmerioHashMap(),
        val profile: ElmerioHashMap = ElmerioHashMap(),
        val rating: ElmerioHashMap = ElmerioHashMap(),
        val notifications: ElmerioHashMap = ElmerioHashMap(),
        val orders: ElmerioHashMap = ElmerioHashMap(),
        val brands: ElmerioHashMap = ElmerioHashMap(),
        @JsonKey("thank_you")
        val thankYou : ElmerioHashMap =  ElmerioHashMap(),
        @JsonKey("loyalty_program")
        val loyaltyProgram:  ElmerioHashMap =  ElmerioHashMap(),
        val offer : ElmerioHashMap =   ElmerioHashMap(),
        val checkout :  ElmerioHashMap =  ElmerioHashMap(),
        val customers :  ElmerioHashMap =  ElmerioHashMap(),
        @JsonKey("blog_articles")
        var blogArticles: ElmerioHashMap =  ElmerioHashMap(),
        @JsonKey("blog_categories")
        var blogCategories: ElmerioHashMap =  ElmerioHashMap()

    )

    /**
     * The tabs property stays null, not an empty list, when the JSON has no tabs.
     */
    data class MobileApp(
        val strings: ElmerioHashMap = ElmerioHashMap(),
        val tabs: ArrayList<TabBar.Tab>? = null,
        @JsonKey("store_information")
        val storeInformation: String? = null
    )

    class ElmerioHashMap : HashMap<String, String>() {

        // Missing keys resolve to an empty string instead of null
        override fun get(key: String): String {
            // For example, get("unknown") finds no entry, super.get gives null, and the elvis
            // returns "", so callers can use the result without a null check.
            return super.get(key) ?: ""
        }
    }

}
