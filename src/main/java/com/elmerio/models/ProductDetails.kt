/*
 * Describes a product's full details as a Parcelable data model that Gson fills from JSON, with
 * JSON keys mapped through SerializedName imported under the alias JsonKey. The main class extends
 * Product and nests the types for SKUs, images, gift items, size guides and installment service
 * blocks. Helper methods deep-copy option lists by a Gson round trip and decide whether rating,
 * remaining-quantity and sold-quantity views should be hidden.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.reflect.TypeToken

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use. Keys missing from the JSON then keep these defaults, such as false for
 * hasSizeGuide and empty lists for sizeGuidesList and both selected-option lists.
 */
@Parcelize
data class ProductDetails(
    val description:String? = null,
    @JsonKey("product_id") val productId:Long? = null,
    @JsonKey("sale_end") val saleEnd:String? = null,
    @JsonKey("require_shipping") val requireShipping:Boolean? = null,
    @JsonKey("included_tax") val includedTax:Boolean? = null,
    @JsonKey("weight_label") val weightLabel:String? = null,
    @JsonKey("has_size_guide") val hasSizeGuide:Boolean? = false,
    @JsonKey("sold_quantity") val soldQuantity:Int? = null,
    @JsonKey("sold_quantity_desc") val soldQuantityDesc:String? = null,
    @JsonKey("show_purchase_count") val showPurchaseCount:Boolean? = null,
    @JsonKey("hide_quantity") val hideQuantity:Boolean? = null,
    @JsonKey("uploaded_files") val uploadedFiles:ArrayList<ImageModel>? = null,
    val options:ArrayList<ProductOption>? = null,
    val brand:Brand? = null,
    var comments:ArrayList<Comment>? = null,
    val image:String? = null,
    var tags:ArrayList<Tag>? = null,
    val notes:String? = null,
    var skus:ArrayList<Sku>? = null,
    @JsonKey("discount_details") val discountDetails: CartModel.DiscountDetails? = null,
    @JsonKey("services_blocks") var servicesBlocks: ServicesBlocks? = null,
    @JsonKey("customized_sku_quantity") val customizedSkuQuantity: Boolean? = null,
    var sizeGuidesList: ArrayList<SizeGuides>? = ArrayList(),
    var giftImagesList: ArrayList<ImageModel>? = null,
    var giftTextsList: ArrayList<GiftIText>? = null,
    @JsonKey("selected_options") val selectedOptions: ArrayList<SelectedOption> = ArrayList(),
    val cachedSelectedOptions: ArrayList<SelectedOption> = ArrayList(),
    @JsonKey("available_quantity") var availableQuantity:Int? = null,
    @JsonKey("unlimited_quantity") var unlimitedQunatity:Boolean? = null,
    @JsonKey("has_offer") var hasOffer:Boolean? = null,
    @JsonKey("consisted_products") var consistedProducts:ArrayList<Product>? = null,
    @JsonKey("has_notify") var hasNotify:Boolean? = null,
):Product() , Parcelable {

    @Parcelize
    data class ServicesBlocks(
        val installments: ArrayList<Installment>,
    ):Parcelable {
        @Parcelize
        data class Installment(
            val name:String,
            val title:String,
            val logo:String,
            val details:String
        ):Parcelable
    }

    // relatedOptions holds ids of option values, not option objects. Price appears in three forms:
    // price, regularPrice and salePrice.
    @Parcelize
    data class Sku(
        val id: Long?,
        val price: Price?,
        @JsonKey("regular_price")
        var regularPrice: Price? = null,
        @JsonKey("sale_price")
        var salePrice: Price? = null,
        @JsonKey("has_special_price")
        var hasSpecialPrice: Boolean? = null,
        @JsonKey("stock_quantity")
        val stockQuantity:Int?,
        @JsonKey("related_option_values")
        val relatedOptions:ArrayList<Long>? = null,
        @JsonKey("is_user_subscribed_to_sku")
        val isUserSubscribedToSku:Boolean? = null,
    ):Parcelable

    @Parcelize
    data class Image(
        val id: Long? = null,
        val url: String? = null,
        val alt: String? = null,
        @JsonKey("video_url")
        val videoUrl: String? = null,
        @JsonKey("three_d_image_url")
        val threeDImage_url: String? = null,
        val type:ImageType? = null,
    ):Parcelable

    @Parcelize
    data class GiftIText(
        val id: Long?,
        val text: String?,
    ):Parcelable

    @Parcelize
    data class SizeGuides(
        val name:String? = null,
        val description:String? = null,
    ):Parcelable

    // Each JSON string maps to a constant carrying a visibility flag: "always" gives false and
    // "on_condition" gives true.
    enum class HasConditionEnum(val isVisibility: Boolean) {
        @JsonKey("always")
        Always(isVisibility = false),
        @JsonKey("on_condition")
        OnCondition(isVisibility = true)
    }

    // The JSON values "image", "video" and "3d-image" map to these constants, so any other string
    // does not match a constant.
    enum class ImageType {
        @JsonKey("image")
        Image,
        @JsonKey("video")
        Video,
        @JsonKey("3d-image")
        Image3D
    }

    // helpers
    internal fun copyOption(options: ArrayList<ProductOption>) :ArrayList<ProductOption>{
        // Deep-copies the list by writing it to JSON and parsing it back. The result holds new
        // ProductOption objects, so editing the copy leaves the original options unchanged.
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the generic list type, which erasure would
        // otherwise lose, so Gson knows to build ProductOption elements.
        val listType: Type = object : TypeToken<ArrayList<ProductOption?>?>() {}.type
        val json = gson.toJson(options)
        val copied = gson.fromJson<ArrayList<ProductOption>>(json.toString(), listType)
        return copied
    }
    internal fun copySelectedOption(options: ArrayList<SelectedOption>) :ArrayList<SelectedOption>{
        // Uses the same JSON round trip as copyOption, here for SelectedOption lists.
        val gson = Gson()
        val listType: Type = object : TypeToken<ArrayList<SelectedOption?>?>() {}.type
        val json = gson.toJson(options)
        val copiedSelectedOptions = gson.fromJson<ArrayList<SelectedOption>>(json.toString(), listType)
        return copiedSelectedOptions
    }

    // A missing rating or rate counts as 0, so the container is hidden unless rate is above zero.
    // For example, 0.0 hides it and 3.5 shows it.
    fun hideRatingContainer() = (rating?.rate ?: 0.0f) <= 0.0f


    // Hidden unless features.showRemainingQuantity is exactly true, so a null features value also
    // hides the view.
    fun hideRemainingQuantity() = !(features?.showRemainingQuantity ?: false)

    // Both conditions must allow display. For example, soldQuantity 5 with showPurchaseCount null
    // still hides the view, and soldQuantity null with showPurchaseCount true hides it too.
    fun hideSoldQuantityView() = (soldQuantity ?: 0) <= 0 || showPurchaseCount != true

}
