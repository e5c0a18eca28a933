/*
 * Supplies the Bundle saved for one state owner. saveState() casts target to the type that id
 * expects and returns that owner's bundle. Ids 0 to 3 each map to one type, and any other id is
 * treated as a NavHostFragment.
 */
package androidx.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.storage.BundleUtils

/** Saved-state provider; [id] selects whose state [saveState] returns from [target]. */
class SavedStateBundleProvider(val target: Any?, val id: Int) : SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle {
        when (this.id) {
            0 -> {
                return m_2.a(this.target as m_2)
            }
            1 -> {
                return androidx.fragment.app.c0_2.f(this.target as androidx.fragment.app.c0_2)
            }
            2 -> {
                return (this.target as androidx.fragment.app.x0_2).Z()
            }
            3 -> {
                val controller: androidx.navigation.r_2 = this.target as androidx.navigation.f0_2
                // A null result from y() becomes the shared Bundle.EMPTY, so this branch never
                // returns null.
                return controller.y() ?: Bundle.EMPTY
            }
            else -> {
                val navHostFragment = this.target as NavHostFragment
                val graphId = navHostFragment.f
                // A graph id of 0 saves nothing. A graph id of 42, for example, saves a bundle
                // whose graphId key holds 42.
                return if (graphId != 0) {
                    BundleUtils.bundleOf(Pair("android-support-nav:fragment:graphId", graphId))
                } else Bundle.EMPTY
            }
        }
    }
}
