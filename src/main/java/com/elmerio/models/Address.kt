/*
 * A Parcelable address with an optional country, city and shipping address text.
 */
package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val country: String? = null,
    val city: String? = null,
    val shippingAddress: String? = null
) : Parcelable
