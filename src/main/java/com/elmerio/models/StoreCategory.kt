/*
 * Describes a store category, read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Items nests subcategories of the same type, so categories form a tree.
 */
@Parcelize
data class StoreCategory(
    var id: String? = null,
    @JsonKey("id_")
    var numId: Long? = null,
    var name: String? = null,
    var url: String? = null,
    var items: ArrayList<StoreCategory>? = null,
    var isOpen:Boolean=false, // to check expanded
    var hasThirdLevel: Boolean = false ) : Parcelable
