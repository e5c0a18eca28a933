/*
 * Checks an AppUpdateInfo the caller has already fetched and, when the update is allowed, starts
 * an immediate update over MainActivity.
 */
package app.push

import com.elmerio.features.mainActivity.MainActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts Play's in-app update flow when the store has a newer version of the app.
 */
class InAppUpdateHelper(val activity: MainActivity) {

    fun onAppUpdateInfo(appUpdateManager: AppUpdateManager, appUpdateInfoTask: Task<AppUpdateInfo>, appUpdateInfo: AppUpdateInfo) {
        // Both conditions must hold, so an available update that permits only the flexible type is
        // ignored.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            // The returned Task is not observed, so the result of the flow is not handled here.
            appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        }
    }
}
