/*
 * Delivers one JsonObject to the emit callback, taken from the week cache when possible and
 * otherwise from apiCall. The cache is used only with a cache manager and a cache type present and
 * forceRefresh not true; null counts as not forced. Any exception on the cache path, even one
 * thrown by emit, is only logged, and the network path then runs. A network response is parsed,
 * emitted and then stored. Failures after it arrives go to Sentry with the raw JSON, and every
 * network-path failure leaves as the result of BaseRepository.wrapError.
 */
package app.fetch

import app.compose.AppTextUtils
import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay

@Suppress("UNCHECKED_CAST")
class CacheFirstFetcherAlt(
    private val cacheManager: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDurationMs: Long,
    private val apiCall: suspend () -> JsonObject,
    private val cacheError: BaseRepository
) {
    suspend operator fun invoke(
        emit: suspend (JsonObject) -> Unit
    ) {
        try {
            // Skip cache if no cache manager or cache type is provided, or a refresh is forced
            if (cacheManager == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            } else {
                // Check if we have valid cached data first
                if (cacheManager.hasWeek(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                    // Cached JSON still has to be deserialized
                    val cachedResponse = cacheManager.fetchWeekDefault(
                        cacheType,
                        cacheDurationMs
                    )
                    if (cachedResponse != null) {
                        // Cache hits are delivered only after a fixed 250 ms pause; the network
                        // path has none.
                        delay(250)
                        val type = JsonObjectTypeToken().type
                        val cachedModel = Gson().fromJson<JsonObject>(
                            cachedResponse,
                            type
                        )
                        val cachedModelCleaned = cachedModel
                        emit(cachedModelCleaned)
                        // Returning here keeps a cache hit from also running apiCall.
                        return
                    }
                }
            }

        } catch (e: Exception) {
            AppTextUtils.logException(e, "exception", e)
        }

        try {
            // Only make API call if cache is expired, missing, or forceRefresh is true

            val typedResponse = apiCall()
            try {
                val type = JsonObjectType().type
                val model = Gson().fromJson<JsonObject>(typedResponse, type)

                emit(model)


                Log.d("🔴CacheType --> ", "from API")

                // Only cache successful responses if cacheManager is provided
                if (cacheManager != null) {
                    // This runs only after emit returned, so a failing emit leaves the cache
                    // untouched; the unparsed response is stored with the same duration used when
                    // reading.
                    cacheManager.storeWeekDefault(typedResponse, cacheType, cacheDurationMs)
                }
            } catch (e: Throwable) {
                // Failures after a response arrived are reported together with its JSON
                Sentry.withScope { scope -> scope.setExtra("jsonObject", typedResponse.toString()); Sentry.captureException(Exception(e)) }
                throw e
            }

        } catch (e: Throwable) {
            // apiCall failures land here directly, so they are wrapped but never sent to Sentry.
            throw BaseRepository.wrapError(e)
        }
    }

}
