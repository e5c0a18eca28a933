/*
 * Gathers analytics parameters into a Bundle kept with an int kind. Callers put string and double
 * values one by one.
 */
package app.holder

import android.os.Bundle

/**
 * The parameters of an analytics event, gathered into a Bundle (kind 28 is the purchase event's
 * parameters).
 */
class AnalyticsParamsBundleManager(val kind: Int) {
    /**
     * The bundle is typed Any, so each put casts it back to Bundle.
     */
    val bundle: Any = Bundle()

    fun putString(key: String, value: String) = (bundle as Bundle).putString(key, value)

    fun putDouble(key: String, value: Double) = (bundle as Bundle).putDouble(key, value)
}
