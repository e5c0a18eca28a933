/*
 * Spreads deferred launch tasks over time. After 2 s it fetches countries, localized elements and
 * theme colors unless the data is already preloaded. After 8 s it asks the store for update info,
 * and after 14 s it counts the launch and may request an in-app review.
 */
package app.norneria

import app.binding.AppState
import app.push.InAppUpdateHelper
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.elmerio.features.mainActivity.MainActivity
import kotlinx.coroutines.delay

class MainActivityPostLaunchCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        delay(2000)
        if (!AppState.isPreloaded) {
            activity.mainViewModel.fetchCountries()
            activity.mainViewModel.fetchLocalizedElements()
            activity.mainViewModel.fetchThemeColors()
        }
        delay(6000)

        // check the store for a newer version of the app
        val updateHelper = InAppUpdateHelper(activity)
        // The manager and task are passed along with the update info, so the helper receives all
        // three together.
        val appUpdateManager = AppUpdateManagerFactory.create(updateHelper.activity.baseContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            updateHelper.onAppUpdateInfo(appUpdateManager, appUpdateInfoTask, appUpdateInfo)
        }
        delay(6000)

        // The counter goes up before the check, so a review is requested when the count reaches 5,
        // 10, 15 and so on.
        activity.userShared.increaseLaunchTime()

        // ask for an in-app review on every fifth launch
        if (activity.userShared.getLaunchedTime() % 5 == 0) {
            // Falls back to the activity itself when no localized context is available.
            val context = activity.getLocalizedContext() ?: activity
            val reviewManager = ReviewManagerFactory.create(context)
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewManager.launchReviewFlow(activity, task.result)
                }
            }
        }
    }
}
