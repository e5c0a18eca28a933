/*
 * Supplies a DRM session request for a media entry and rebuilds it only when the entry's DRM
 * configuration differs from the one used last time. `lastConfig` and `cachedRequest` change
 * together under `lock`, so callers on different threads share one request per configuration.
 * Entries without DRM, or platforms below SDK 18, get the shared UNSUPPORTED value.
 */
package app.util2

import app.core2.DrawableFactory
import checks.CrashReporter
import license.LicenseRequestCallback
import media.DrmConfig
import media.MediaEntry
import mediautil.PlatformUtil
import network.HttpSourceFactory
import java.util.Arrays

class RequestCache {

    @JvmField
    var lastConfig: DrmConfig? = null
    @JvmField
    var cachedRequest: ProductDetailsViewType? = null
    @JvmField
    val lock = Any()


    fun getOrCreateRequest(manifest: MediaEntry): OrderItemsAdapter {
        return when {
            manifest.localConfig.drmConfig != null && PlatformUtil.sdkInt >= 18 -> {
                manifest.localConfig.drmConfig.let { config ->
                    synchronized(lock) {
                        // Replacing both fields inside the lock keeps the cached request paired
                        // with its config. Two calls with an equal config return the same
                        // instance, and a different config builds a new one.
                        if (!PlatformUtil.areEqual(config, lastConfig)) {
                            lastConfig = config
                            cachedRequest = buildRequest(config)
                        }
                        cachedRequest!!
                    }
                }
            }
            else -> {
                OrderItemsAdapter.UNSUPPORTED
            }

        }
    }

    companion object {
        @JvmStatic
        fun buildRequest(drmConfig: DrmConfig): ProductDetailsViewType {
            val licenseDataSourceFactory: HttpSourceFactory = HttpSourceFactory().apply { userAgent = null }
            val manager = LicenseRequestCallback(drmConfig.licenseUri?.toString(), drmConfig.forceDefaultLicenseUri, licenseDataSourceFactory)
            // Headers are copied into the callback's request properties under their own monitor; a
            // null key or value throws `NullPointerException`.
            for ((key, value) in drmConfig.headers) {
                val h = manager.requestProperties
                synchronized(h) {
                    h.put(key!!, value!!)
                }
            }
            val sessionTypes = kotlin.jvm.internal.p_2.S(drmConfig.sessionTypes)
            // only session types 1 and 2 are accepted
            for (type in sessionTypes) {
                // Any session type other than 1 or 2 fails `checkArgument`, so no request is
                // built.
                CrashReporter.checkArgument(type == 2 || type == 1)
            }
            return ProductDetailsViewType(
                drmConfig.uuid!!,
                DrmProviders.DEFAULT,
                manager,
                HashMap(),
                drmConfig.multiSession,
                sessionTypes.clone(),
                drmConfig.playClearContent,
                DrawableFactory(),
                300000L
            ).apply {
                // The key set id is copied, so later changes to the config's array do not reach
                // the request. The offline id and mode 0 are set only after checking that no
                // sessions exist yet.
                val keySetId = drmConfig.keySetId?.let { Arrays.copyOf(it, it.size) }
                CrashReporter.checkState(sessions.isEmpty())
                mode = 0
                offlineKeySetId = keySetId
            }
        }


    }
}
