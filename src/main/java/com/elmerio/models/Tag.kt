/*
 * Holds a tag's id and name, parcelable so it can travel in bundles.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(
    val id: Long? = null,
    val name: String? = null )
    : Parcelable
