/*
 * The author of a comment or testimonial, with name, avatar and city, parcelled by Parcelize.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Customer(
    val name: String? = null,
    val avatar: String? = null,
    val city: String? = null
) : Parcelable
