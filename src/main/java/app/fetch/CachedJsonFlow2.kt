package app.fetch

import android.util.Log
import app.compose.AppTextUtils
import io.sentry.Sentry
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.prefs.CacheType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

/**
 * Emits cached data when a usable cache entry exists, otherwise fetches from the network and updates the cache
 * @param collector Flow collector that receives the parsed model
 * @param cacheStore WeekDataAccess instance
 * @param forceRefresh Whether to force network fetch
 * @param cacheType Cache type identifier
 * @param maxAgeMillis Maximum cache age in milliseconds
 * @param fetchFromNetwork Function to fetch from network
 * @param errorResponse Base error response
 */
suspend fun CachedJsonFlow2(
    collector: FlowCollector<Any>,
    cacheStore: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    maxAgeMillis: Long,
    fetchFromNetwork: suspend () -> JsonObject,
    errorResponse: BaseRepository
) {
    try {
        // Without a store, a cache type, or with a forced refresh, the cache is skipped and the
        // network is used.
        if (cacheStore == null || forceRefresh == true || cacheType == null) {
            Log.d("\ud83d\udd34CacheType --> ", "cache expire " + cacheType?.name)
        } else if (cacheStore.hasWeek(cacheType)) {
            Log.d("\ud83d\udd34CacheType --> ", "from cache cacheType." + "name" + cacheType.name)
            // Try cache first if not forcing refresh
            cacheStore.fetchWeekDefault(
                cacheType,
                maxAgeMillis
            )?.let { cached ->
                delay(250)
                // If fetchWeekDefault returns null, this emit is skipped and the network path
                // runs.
                collector.emit(
                    Gson().fromJson<Any>(
                        cached,
                        CachedModelType2().type
                    )
                )
                // Returning here skips both the network fetch and the cache write.
                return
            }
        }
    } catch (e: Exception) {
        // A failed cache read or parse is only logged, and the network is then tried.
        AppTextUtils.logException(e.message, "exception")
    }

    // Fallback to network
    try {
        val r = fetchFromNetwork()
        try {
            // The response is parsed and emitted before it is stored, so a response that fails to
            // parse is never cached.
            collector.emit(
                Gson().fromJson<Any>(
                    r,
                    NetworkModelType2().type
                )
            )
            Log.d("\ud83d\udd34CacheType --> ", "from API")
            // Update cache
            cacheStore?.storeWeekDefault(r, cacheType, maxAgeMillis)
        } catch (exception: Throwable) {
            Sentry.withScope { scope -> scope.setExtra("jsonObject", r.toString()); Sentry.captureException(Exception(exception)) }
            // Rethrown after reporting, so the outer catch still wraps it.
            throw exception
        }
    } catch (exception: Throwable) {
        // Network failures and parse failures both leave through BaseRepository.o.
        throw BaseRepository.o(exception)
    }
}
