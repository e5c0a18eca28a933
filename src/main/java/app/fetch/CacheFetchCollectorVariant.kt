/*
 * Performs the same cache-then-API fetch as CacheFetchCollector, deserializing through its own
 * pair of type tokens. A cache hit emits the parsed stored JSON and returns. A miss, a forced
 * refresh or any null dependency calls the API, emits the parsed result and then stores it.
 * Cancellation is rethrown in its own catch clause, and every API-path failure is rethrown through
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

class CacheFetchCollectorVariant(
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
            // Any missing cache dependency, or forceRefresh being true, only logs and falls
            // through to the network.
            if (cacheManager == null || forceRefresh == true || cacheType == null) {
                Log.d("\ud83d\udd34CacheType --> ", "cache expire " + cacheType?.name)
            } else if (cacheManager.hasWeek(cacheType)) {
                Log.d("\ud83d\udd34CacheType --> ", "from cache cacheType.name" + cacheType.name)
                val cachedJson = cacheManager.fetchWeekDefault(cacheType, cacheExpireTime)
                if (cachedJson != null) {
                    // A 250 ms cancellable pause comes before the cached value is emitted.
                    delay(250L)
                    val cached: Any = Gson().fromJson(cachedJson, CacheFetchVariantCachedTypeToken().type)
                    collector.emit(cached)
                    return
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // A failed cache read falls back to the API call below.
        }
        try {
            val json = apiCall()
            try {
                val response: Any = Gson().fromJson(json, CacheFetchVariantApiTypeToken().type)
                collector.emit(response)
                Log.d("\ud83d\udd34CacheType --> ", "from API")
                // The cache is updated only once the response has been emitted without error.
                cacheManager?.storeWeekDefault(json, cacheType, cacheExpireTime)
            } catch (e: Throwable) {
                val exception = Exception(e)
                Sentry.withScope { scope ->
                    scope.setExtra("jsonObject", json.toString())
                    Sentry.captureException(exception)
                }
                // The original throwable is rethrown after reporting, so the outer catch maps it
                // like any other failure.
                throw e
            }
        } catch (e: Throwable) {
            throw BaseRepository.mapError(e)
        }
    }
}
