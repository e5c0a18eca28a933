/*
 * Runs the main activity's startup work after a 350 ms pause. It registers the action result
 * listener, forwards any deep link in the launch intent, and sets up AppsFlyer from the stored app
 * settings. Last, it schedules the pending-notification check in the activity's lifecycle scope.
 */
package app.norneria

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.elmerio.features.mainActivity.MainActivity
import app.storage.SchemaStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import app.deeplink.DeepLinkHandler
import app.deeplink.parse

class MainActivityInitCoroutine(
    private val activity: MainActivity
) {
    suspend fun run() {
        delay(350)
        // The activity is the lifecycle owner, so the listener is tied to the activity's
        // lifecycle.
        activity.supportFragmentManager.setFragmentResultListener("action", activity, ProductImageClickListener(activity))
        activity.parse(activity.intent)?.let { deepLinking ->
            val bundle = bundleOf(Pair("deep_linking", deepLinking))
            activity.supportFragmentManager.setFragmentResult("deep_linking", bundle)
        }

        // check appsFlyer app id and init it
        val appsFlyerAppId =
            (SchemaStorage(activity).getAppSettings().services)?.appsFlayer?.appId ?: ""
        // A missing services block, appsFlayer entry or appId all fall back to an empty string and
        // take the else branch, as does an id made only of spaces.
        if (appsFlyerAppId.isNotBlank()) {
            Log.d("test3", "the app has appsFlayerAppId")
            // init runs before start so the SDK has the app id when the launch is sent. The result
            // goes to AppsFlyerLaunchListener.
            AppsFlyerLib.getInstance().init(appsFlyerAppId, null, activity)
            AppsFlyerLib.getInstance().start(activity, appsFlyerAppId, AppsFlyerLaunchListener(activity))
        } else {
            Log.d("test3", "the app has not appsFlayerAppId")
            AppsFlyerLib.getInstance().stop(true, activity)
        }
        // The deep-link subscription is made on both branches, whether or not an app id exists.
        AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkHandler(activity))


        // A separate coroutine, so run returns without waiting for the handler's own 500 ms pause.
        activity.lifecycleScope.launch {
            val handler = PendingNotificationHandler(activity)
            handler.run()
        }
    }
}
