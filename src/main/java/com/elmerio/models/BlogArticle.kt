/*
 * A Parcelable blog article summary with id, name, image, summary, author and creation time, all
 * optional strings.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlogArticle(
    val id: String? = null,
    val name: String? = null,
    val image: String? = null,
    val summary: String? = null,
    val author: String? = null,
    val createdAt: String? = null
) : Parcelable
