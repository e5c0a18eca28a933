/*
 * A Parcelable blog tag holding an optional id and name.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlogTag(
    // Int: the tag's screen reads its id argument with getInt.
    val id: Int? = null,
    val name: String? = null
) : Parcelable
