/*
 * Describes a categories page that the store designs as a tree. Each CustomCategory can hold
 * subCategories of the same type, and its settings can hold nested items and brands of their own.
 * The design block gives the colours, the frame shapes and the grid settings used to draw the
 * tree. Every type here uses the code that Parcelize generates, so adding a field needs no
 * hand-written parcel code.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The categories page when the store designs it itself: the category tree and its design.
 */
@Parcelize
data class CustomCategoriesModel(
    val categories: ArrayList<CustomCategory>? = null,
    val design: CategoriesDesign? = null
) : Parcelable {

    /**
     * A category section of the given type; isOpened and isSelected are kept by the app.
     */
    @Parcelize
    data class CustomCategory(
        val id: String? = null,
        val type: Type? = null,
        val settings: CategorySettings? = null,
        val subCategories: ArrayList<CustomCategory>? = null,
        val svg: Svg? = null,
        var isOpened: Boolean = false,
        var isSelected: Boolean = false
    ) : Parcelable

    /**
     * items are the entries of a Grid section, brands those of a FamousBrands section.
     */
    @Parcelize
    data class CategorySettings(
        val title: String? = null,
        val image: String? = null,
        val collapsible: Boolean? = null,
        val link: HomePageModel.Link? = null,
        val items: ArrayList<CategorySettings>? = null,
        val brands: ArrayList<CategorySettings>? = null
    ) : Parcelable

    /**
     * url is read-only, while updateUrl is a var that can be reassigned after the object is built.
     * Neither can be null.
     */
    @Parcelize
    data class Svg(
        val url: String = "",
        var updateUrl: String = ""
    ) : Parcelable

    enum class Type { FamousBrands, FixedBanner, Grid, TextAndPicture }

    /**
     * Colours are ARGB numbers held as Long.
     */
    @Parcelize
    data class CategoriesDesign(
        val showTopMenu: Boolean? = null,
        val showSideMenu: Boolean? = null,
        val showSearchBar: Boolean? = null,
        val selectedCategoryColor: Long? = null,
        val unselectedCategoryColor: Long? = null,
        val selectedBannerFrameEdges: FrameType? = null,
        val selectedTextImageFrameEdges: FrameType? = null,
        val grid: Grid? = null
    ) : Parcelable {

        /**
         * Grid layout settings nested in the design. Both values are optional.
         */
        @Parcelize
        data class Grid(
            val rowProductCount: Int? = null,
            val selectedGridFrameEdges: FrameType? = null
        ) : Parcelable
    }

    /**
     * Edge styles shared by the banner, text-and-picture and grid frame settings in
     * CategoriesDesign.
     */
    enum class FrameType { NONE, ROUNDED, FULL_ROUNDED, RADIUS }
}
