/*
 * Waits 350 ms, then parses a newly delivered intent and sends any deep link to fragments as a
 * result under the key deep_linking.
 */
package app.norneria

import android.content.Intent
import com.elmerio.features.mainActivity.MainActivity
import kotlinx.coroutines.delay
import androidx.core.os.bundleOf
import app.deeplink.parse

class DeepLinkIntentCoroutine(
    private val activity: MainActivity,
    private val intent: Intent
) {
    suspend fun run() {
        delay(350)
        // When parse returns null, no fragment result is set.
        activity.parse(intent)?.let { deepLinking ->
            val bundle = bundleOf(Pair("deep_linking", deepLinking))
            activity.supportFragmentManager.setFragmentResult("deep_linking", bundle)
        }
    }
}
