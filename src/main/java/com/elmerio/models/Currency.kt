package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Currency(
    val id: Long? = null,
    val name: String? = null,
    val code: String? = null,
    val symbol: String? = null
) : Parcelable
