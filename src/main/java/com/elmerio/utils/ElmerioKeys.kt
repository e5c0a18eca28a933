/*
 * Constant key strings, so the sender and receiver of a bundle use the same key.
 */
package com.elmerio.utils

/**
 * Argument keys shared by the screens that pass ids and models through navigation bundles.
 */
object ElmerioKeys {
    const val Id = "id"
    const val BRAND = "brand"
}
