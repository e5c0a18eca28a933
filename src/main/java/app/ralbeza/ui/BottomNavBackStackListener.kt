/*
 * Runs on each change to the fragment's child back stack and keeps the bottom navigation and the
 * selected nav controller in step. The Ref holders let the flag and the first graph id change
 * after construction, and they are read at call time.
 */
package app.ralbeza.ui

import androidx.fragment.app.FragmentManager.OnBackStackChangedListener as t0_2
import androidx.lifecycle.LiveData as i0_2
import androidx.navigation.NavController as r_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import kotlin.jvm.internal.Ref.BooleanRef as b0_2
import kotlin.jvm.internal.Ref.IntRef as d0_2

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
    private val selectedNavController: i0_2<*>
) : t0_2 {

    override fun onBackStackChanged() {
        // When not on the first tab, this lists the child back stack entries; if none has the
        // selected tab's name, the first tab is reselected. selectedItemTag must be non-null here,
        // or !! throws.
        if (!isOnFirstFragment.element) {
            val backStack = fragment.childFragmentManager.let { fm -> (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it) } }
            val tag = selectedItemTag!!
            if (backStack == null || backStack.none { it.name == tag }) bottomNav.selectedItemId = firstFragmentGraphId.element
        }

        // The LiveData may hold null; only a controller with no current destination is sent to its
        // graph's start destination.
        val selectedNav = selectedNavController.value as r_2?
        val currentDestination = selectedNav?.currentDestination
        if (currentDestination == null) selectedNav?.navigate(selectedNav.graph.startDestinationId, null)
    }
}
