package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlogTag(
    val id: Long? = null,
    val name: String? = null
) : Parcelable
