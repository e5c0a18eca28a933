/*
 * Runs one cache-first fetch into a flow collector. If a cache manager and cache type exist, no
 * refresh is forced and the cache holds the entry, the stored JSON is parsed, emitted and the call
 * ends. Otherwise the API result is parsed, emitted and written back to the cache. Failures on the
 * API path are reported to Sentry with the raw JSON and always leave through
 * BaseRepository.mapError.
 */
package app.fetch

import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.sentry.Sentry
import app.prefs.CacheType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CacheFetchCollector(
    val cacheManager: WeekDataAccess?,
    val forceRefresh: Boolean?,
    val cacheType: CacheType?,
    val cacheExpireTime: Long,
    val apiCall: suspend () -> JsonObject,
    val repository: BaseRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Serves the cached copy when allowed; otherwise falls through to the API call.
        try {
            // A null manager, a null type or a forced refresh skips the cache and goes straight to
            // the API.
            if (cacheManager == null || forceRefresh == true || cacheType == null) {
                Log.d("\ud83d\udd34CacheType --> ", "cache expire " + cacheType?.name)
            } else if (cacheManager.hasWeek(cacheType)) {
                Log.d("\ud83d\udd34CacheType --> ", "from cache cacheType.name" + cacheType.name)
                val cachedJson = cacheManager.fetchWeekDefault(cacheType, cacheExpireTime)
                if (cachedJson != null) {
                    // Suspends 250 ms before emitting the cached copy; delay is also a point where
                    // cancellation takes effect.
                    delay(250L)
                    val cached: Any = Gson().fromJson(cachedJson, CacheFetchCachedTypeToken().type)
                    collector.emit(cached)
                    // Returning here means the API is never called and nothing is written back.
                    return
                }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so it is not swallowed as a failed cache read.
            if (exception is CancellationException) throw exception
            // A failed cache read falls back to the API call below.
        }
        try {
            val json = apiCall()
            try {
                val response: Any = Gson().fromJson(json, CacheFetchApiTypeToken().type)
                collector.emit(response)
                Log.d("\ud83d\udd34CacheType --> ", "from API")
                // Written only after a successful emit; with a null manager nothing is cached.
                cacheManager?.storeWeekDefault(json, cacheType, cacheExpireTime)
            } catch (e: Throwable) {
                val exception = Exception(e)
                // The raw JSON is attached to the report so the payload that failed parsing or
                // emitting can be inspected.
                Sentry.withScope { scope ->
                    scope.setExtra("jsonObject", json.toString())
                    Sentry.captureException(exception)
                }
                throw e
            }
        } catch (e: Throwable) {
            throw BaseRepository.mapError(e)
        }
    }
}
