/*
 * Passes its pairs unchanged to AndroidX bundleOf, which rejects unsupported value types.
 */
package bundle

import android.os.Bundle

/** Builds argument bundles from key/value pairs. */
object BundleUtils {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
