package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A promotion bar shown on the pages named in pages ("all" for every page) unless the page is in
 * closeIn; currentPage is set by the app to the page it is shown on.
 */
@Parcelize
data class AdModel(
    val type: Type? = null,
    val description: String? = null,
    val style: Style? = null,
    val pages: ArrayList<String>? = null,
    val closeIn: ArrayList<String> = ArrayList(),
    var currentPage: String? = null
) : Parcelable {

    /**
     * Where a tap leads: name is "product", "category", "page", "external_link" or "offers";
     * id is the product, category or page id, url the external link.
     */
    @Parcelize
    data class Type(
        val name: String? = null,
        val id: Long? = null,
        val url: String? = null
    ) : Parcelable

    /**
     * Colours are "#RRGGBB" strings; icon is a code point of the icon font.
     */
    @Parcelize
    data class Style(
        val backgroundColor: String? = null,
        val fontColor: String? = null,
        val icon: Int? = null
    ) : Parcelable
}
