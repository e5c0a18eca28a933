/*
 * Receives the outcome of the AppsFlyer launch request started in MainActivityInitCoroutine and
 * logs it under the tag test3.
 */
package app.norneria

import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.elmerio.features.mainActivity.MainActivity

class AppsFlyerLaunchListener(private val activity: MainActivity) : AppsFlyerRequestListener {
    override fun onSuccess() {
        Log.d("test3", "Launch sent successfully")
        // After a successful launch it calls stop with false, the opposite of the true passed when
        // no app id is configured. An error only gets logged.
        AppsFlyerLib.getInstance().stop(false, activity)
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        Log.d(
            "test3",
            "Launch failed to be sent:\n" +
                    "Error code: $errorCode\n" + "Error description: $errorDesc"
        )
    }
}
