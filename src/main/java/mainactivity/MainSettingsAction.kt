/*
 * Retry step of MainActivity's notification permission flow: runs from the snackbar and launches
 * the activity's own permission request.
 */
package mainactivity

import com.elmerio.features.mainActivity.MainActivity

/**
 * Snackbar action of MainActivity's notification-permission request: asks for the permission
 * again (kind 0 is the only kind).
 */
class MainSettingsAction(
    private val activity: MainActivity,
    private val kind: Int
) : (ArrayList<String>) -> Unit {
    override fun invoke(permissions: ArrayList<String>) {
        // Launches with activity.notificationPermissions, so the result returns through that
        // launcher's registered callback.
        activity.permissionLauncher.launch(activity.notificationPermissions)
    }
}
