/*
 * Holds the app's component-level look settings, read from JSON by Gson and passed between Android
 * components as Parcelable values. ComponentsStyle groups a slider indicator choice, a product
 * cell style and a product details style, each built from the enums declared inside it. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor and Gson
 * keeps those defaults for keys missing from the JSON.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

/// Describe the overall visual look-and-feel of the app like:
/// 1. Components sizes like the product cell.

@Parcelize
data class ComponentsStyle(

    @JsonKey("slider_indicator_type")
    val sliderIndicatorType: IndicatorType = IndicatorType.dotedAnimation,

    @JsonKey("product_cell")
    val productCellStyle: ProductCellStyle = ProductCellStyle(),

    @JsonKey("product_details")
    val productDetails: ProductDetails = ProductDetails()

) : Parcelable {

    /**
     * Constants without a JsonKey match JSON by their own names, so the accepted values are doted,
     * doted_animation and numeric.
     */
    enum class IndicatorType {
        doted,

        @JsonKey("doted_animation")
        dotedAnimation,

        numeric
    }

    /**
     * Chooses how a product tile is drawn; an empty JSON object gives a wide button, a normal fit
     * image, a top label badge and no favorite button.
     */
    @Parcelize
    data class ProductCellStyle(

        @JsonKey("button_type")
        val buttonType: ProductCellButtonType = ProductCellButtonType.ButtonWide,

        @JsonKey("image_size")
        val imageSize: ProductCellImageSize = ProductCellImageSize.normal,

        @JsonKey("image_type")
        val imageType: ProductCellImageType = ProductCellImageType.fit,

        @JsonKey("show_favorite_button")
        val showFavoriteButton: Boolean = false,

        @JsonKey("badge_placement")
        val badgePlacement: BadgePlacement = BadgePlacement.Top,

        @JsonKey("badge_title_color")
        val badgeTitleColor: String? = null,

        @JsonKey("badge_title_background_color")
        val badgeTitleBackgroundColor: String? = null,

        @JsonKey("badge_type")
        val badgeType: ProductCellBadgeType = ProductCellBadgeType.Label,
        @JsonKey("max_chars_title")
        val maxCharsTitle: String? = null

    ) : Parcelable

    /**
     * Each JsonKey sets the JSON string, e.g. "fully_detailed" reads as ButtonFullyDetailed.
     */
    enum class ProductCellButtonType {
        @JsonKey("wide")
        ButtonWide,

        @JsonKey("fit")
        ButtonFit,

        @JsonKey("corner")
        ButtonCorner,

        @JsonKey("separated")
        ButtonSeparated,

        @JsonKey("fully_detailed")
        ButtonFullyDetailed
    }

    enum class ProductCellBadgeType {
        @JsonKey("label")
        Label,

        @JsonKey("corner")
        Corner,

        @JsonKey("ribbon")
        Ribbon,

        @JsonKey("star")
        Star
    }

    /**
     * With no JsonKey, JSON must spell normal or large exactly as the constant names, case
     * included.
     */
    enum class ProductCellImageSize { normal, large }

    enum class ProductCellImageType { fit, full }

    enum class BadgePlacement {
        @JsonKey("top")
        Top,

        @JsonKey("bottom")
        Bottom
    }

    enum class ProductDetailsType {
        @JsonKey("default")
        DefaultDesign,
        @JsonKey("new")
        NewDesign,
        @JsonKey("digital_cards")
        DigitalCards
    }

    /**
     * The first four fields are mutable and nullable; under Gson's default naming, type is read
     * from a key named type.
     */
    @Parcelize
    data class ProductDetails(
        var type: ProductDetailsType? = ProductDetailsType.DefaultDesign,

        @JsonKey("show_in_separate_window")
        var showInSeparateWindow: Boolean? = true,

        @JsonKey("show_sub_title")
        var showSubTitle: Boolean? = true,

        @JsonKey("show_promotional_title")
        var showPromotionalTitle: Boolean? = true,

        @JsonKey("show_tags")
        val showTags: Boolean? = true,

        @JsonKey("image_size")
        val imageSize: ProductDetailsImageSize = ProductDetailsImageSize.large
    ) : Parcelable

    enum class ProductDetailsImageSize { normal, large }
}
