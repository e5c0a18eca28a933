/*
 * Thin wrapper that writes into one Bundle, which callers then read from bundle; putString and
 * inString are identical, and a repeated key overwrites the earlier value.
 */
package app.bundles

import android.os.Bundle

/**
 * Collects analytics event parameters; capacity is the bundle's initial size.
 */
class BundleBuilder(capacity: Int) {
    val bundle = Bundle(capacity)

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun inString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun inDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }
}
