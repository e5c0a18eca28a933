package app.norneria

import android.content.Intent
import com.elmerio.features.mainActivity.MainActivity
import kotlinx.coroutines.delay
import w.BundleUtils
import app.deeplink.DeepLinkParser

class DeepLinkIntentCoroutine(
    private val activity: MainActivity,
    private val intent: Intent
) {
    suspend fun run() {
        delay(350)
        DeepLinkParser.parse(activity, intent)?.let { deepLinking ->
            val bundle = BundleUtils.bundleOf(Pair("deep_linking", deepLinking))
            activity.supportFragmentManager.d0(bundle, "deep_linking")
        }
    }
}
