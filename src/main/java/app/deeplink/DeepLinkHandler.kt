/*
 * Receives AppsFlyer deep-link callbacks for MainActivity. A FOUND result whose product or
 * category value is non-empty becomes a DeepLinking model, which is posted as a fragment result
 * under the key "deep_linking". NOT_FOUND and ERROR results are only logged.
 */
package app.deeplink

import android.util.Log
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.DeepLinking
import com.elmerio.models.DeepLinking.DeepLinkType
import androidx.core.os.bundleOf

class DeepLinkHandler(val activity: MainActivity) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                Log.d(TAG, "Deep link found")
                val deepLinkObj = deepLinkResult.deepLink

                // handle different URL formats like product, category
                val deepLinkValue = deepLinkObj.getStringValue("product")
                    ?: deepLinkObj.getStringValue("category")
                    ?: ""
                val isProduct = !deepLinkObj.getStringValue("product").isNullOrEmpty()

                if (deepLinkValue.isNotEmpty()) {
                    // Drops the first character and reads the rest as a number. "p123" gives 123
                    // and a model built from that id. "shoes" gives "hoes", which is not numeric,
                    // so the whole value is passed in as decodeId.
                    val objectValue = deepLinkValue.substring(1).toLongOrNull()
                    val deepLinkType =
                        if (isProduct) DeepLinkType.ProductDetails else DeepLinkType.Category
                    val deepLinkModel = if (objectValue != null) {
                        DeepLinking(deepLinkType, objectValue)
                    } else
                        DeepLinking(deepLinkType, decodeId = deepLinkValue)
                    val args = bundleOf("deep_linking" to deepLinkModel)
                    // Posted on the activity's support fragment manager, so it reaches whatever
                    // listener is registered there for "deep_linking".
                    activity.supportFragmentManager.setFragmentResult("deep_linking", args)
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> {
                Log.d(TAG, "Deep link not found")
            }

            DeepLinkResult.Status.ERROR -> {
                val deepLinkError = deepLinkResult.error
                Log.d(TAG, "There was an error getting Deep Link data: $deepLinkError")
            }
        }
    }

    companion object {
        private const val TAG = "AppsFlyerLog"
    }
}
