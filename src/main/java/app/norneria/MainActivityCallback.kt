/*
 * A single callback whose mode picks the action. Mode 0 launches the notification permission
 * request, and any other mode passes the value to handleViewState.
 */
package app.norneria

import app.base.ui.ParcelableBase as ViewState
import com.elmerio.features.mainActivity.MainActivity
import java.util.ArrayList

class MainActivityCallback(
    private val activity: MainActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast only checks that the value is a list and throws on null. The list's
                // contents are not used.
                p1 as ArrayList<*>
                activity.permissionLauncher.launch(activity.notificationPermissions)
            }
            else -> activity.handleViewState((p1 as ViewState?)!!)
        }
    }
}
