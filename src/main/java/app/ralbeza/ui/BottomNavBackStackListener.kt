package app.ralbeza.ui

import androidx.fragment.app.t0_2
import androidx.lifecycle.i0_2
import androidx.navigation.r_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.d0_2

/**
 * Reselects the first tab once no back stack entry carries the selected tab's name, and sends
 * a nav controller left without a current destination to its graph's start.
 */
class BottomNavBackStackListener(
    private val isOnFirstFragment: b0_2,
    private val fragment: RalbeZaFragment,
    private val selectedItemTag: String?,
    private val bottomNav: BottomNavigationView,
    private val firstFragmentGraphId: d0_2,
    private val selectedNavController: i0_2
) : t0_2 {

    /**
     * Runs on every child back stack change: first the tab check, then the destination check.
     */
    override fun onBackStackChanged() {
        if (!isOnFirstFragment.d) {
            val backStack = fragment.childFragmentManager.d
            // Throws if no tab tag was given while away from the first fragment.
            val tag = selectedItemTag!!
            // A null back stack counts as holding no entry for the tab, so the first tab is
            // reselected.
            if (backStack == null || backStack.none { it.i == tag }) bottomNav.selectedItemId = firstFragmentGraphId.d
        }

        val selectedNav = selectedNavController.d() as r_2?
        val currentDestination = selectedNav?.g()
        // A controller with no current destination is sent to its graph's start; a null controller
        // is skipped.
        if (currentDestination == null) selectedNav?.m(selectedNav.i().k, null)
    }
}
