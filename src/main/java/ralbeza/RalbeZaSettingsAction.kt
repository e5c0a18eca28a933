/*
 * A snackbar callback that discards the list it is given. It relaunches the fragment's permission
 * launcher with the fragment's own permission list instead.
 */
package ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

/**
 * Run from the permission snackbar after the app settings open: asks for the camera permission
 * again.
 */
class RalbeZaSettingsAction(
    private val fragment: RalbeZaFragment,
    private val kind: Int
) : (ArrayList<String>) -> Unit {
    override fun invoke(permissions: ArrayList<String>) {
        fragment.permissionLauncher.launch(fragment.permissions)
    }
}
