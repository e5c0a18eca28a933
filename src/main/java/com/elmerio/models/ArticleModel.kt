/*
 * Holds one blog article parsed by Gson from JSON, with two snake_case keys mapped onto fields,
 * and made Parcelable so it can be passed in Android bundles and intents.
 */
package com.elmerio.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as JsonKey

@Parcelize
data class ArticleModel(
    var id :String? =null,
    var name :String? =null,
    @JsonKey("promotion_title")
    var promotionTitle :String? =null,
    var description:String? =null,
    var image:String? =null,
    var url:String? =null,
    var author:String? =null,
    @JsonKey("created_at")
    var createdAt:String? =null,
    var related:ArrayList<BlogArticle> = ArrayList(),
    var tags:ArrayList<BlogTag> = ArrayList(),
    var categories: ArrayList<CustomBlogsModel.BlogCategory> =ArrayList(),

    ): Parcelable
