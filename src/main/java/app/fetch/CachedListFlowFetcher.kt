/*
 * Emits one parsed result into a flow collector, serving cached JSON when allowed and otherwise
 * calling the API and storing its response. The cache is consulted only when a cache and a cache
 * type exist and forceRefresh is not true. Cached data and API data are parsed with different type
 * tokens. Coroutine cancellation is passed through unchanged at every stage.
 */
package app.fetch

import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.compose.AppTextUtils
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.sentry.Sentry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CachedListFlowFetcher(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonObject,
    private val errorType: BaseRepository,
) {
    suspend fun fetch(collector: FlowCollector<Any?>) {
        // Serve from the cache when allowed and present; otherwise fall through to the API.
        try {
            // A null forceRefresh behaves like false, because only an explicit true bypasses the
            // cache.
            if ((cache == null) || (forceRefresh == true) || (cacheType == null)) {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            } else if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                val cacheData = WeekDataAccess.fetchWeekDefault(cache, cacheType, cacheDuration)
                // A null from the cache fetch falls through to the API call, just like a cache
                // miss.
                if (cacheData != null) {
                    delay(250)
                    val gson = Gson()
                    val fromCache: Any = gson.fromJson(cacheData, BrandDetailsType().type)
                    collector.emit(fromCache)
                    return
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppTextUtils.logException(e, "exception", e)
        }
        try {
            val response = apiCall()
            try {
                val gson = Gson()
                val fromApi: Any = gson.fromJson(response, BrandDetailsType2().type)
                // Data is emitted before it is stored, so a storage failure still reaches Sentry
                // and the caller after the collector has the result.
                collector.emit(fromApi)
                Log.d("🔴CacheType --> ", "from API")
                if (cache != null) {
                    WeekDataAccess.storeWeekDefault(cache, response, cacheType, cacheDuration)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Sentry.withScope { scope -> scope.setExtra("jsonObject", response.toString()); Sentry.captureException(Exception(e)) }
                throw e
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures, including the API call itself, reach the caller as
            // BaseRepository.toServiceError output.
            throw BaseRepository.toServiceError(e)
        }
    }
}
