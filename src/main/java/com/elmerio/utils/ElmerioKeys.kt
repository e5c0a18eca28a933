package com.elmerio.utils

/**
 * Argument keys shared by the screens that pass them in a navigation bundle.
 */
object ElmerioKeys {
    /** The Brand parcelable handed to the brand details screen. */
    const val BRAND = "brand"
}
