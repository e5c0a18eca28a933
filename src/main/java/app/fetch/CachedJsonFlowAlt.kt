/*
 * Serves a JSON payload to a flow collector, preferring a stored week cache entry and otherwise
 * calling the network. A cache hit is parsed with the cached model type and ends the call. A
 * missing or null entry, or a cache error, falls through to the network, whose result is parsed,
 * emitted and then stored.
 */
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

suspend fun CachedJsonFlowAlt(
    collector: FlowCollector<Any>,
    cacheStore: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheKey: CacheType?,
    maxAgeMillis: Long,
    fetchFromNetwork: suspend () -> JsonObject,
    errorResponse: BaseRepository
) {
    try {
        if (cacheStore == null || forceRefresh == true || cacheKey == null) {
            Log.d("\ud83d\udd34CacheType --> ", "cache expire " + cacheKey?.name)
        } else if (cacheStore.hasWeek(cacheKey)) {
            Log.d("\ud83d\udd34CacheType --> ", "from cache cacheType.name" + cacheKey.name)
            // Try cache first if not forcing refresh
            cacheStore.fetchWeekDefault(
                cacheKey,
                maxAgeMillis
            )?.let { cached ->
                delay(250)
                collector.emit(
                    (Gson()).fromJson<Any>(
                        cached,
                        CachedModelTypeAlt().type
                    )
                )
                // Because let is inline, this returns from the whole function, so the network
                // fetch is skipped.
                return
            }
        }
    } catch (e: Exception) {
        // Cache failures are only logged, so the network fetch still runs.
        AppTextUtils.logException(e.message, "exception")
    }

    // Fallback to network
    try {
        val r = fetchFromNetwork()
        try {
            collector.emit(
                (Gson()).fromJson<Any>(
                    r,
                    NetworkModelTypeAlt().type
                )
            )
            Log.d("\ud83d\udd34CacheType --> ", "from API")
            // Update cache
            cacheStore?.storeWeekDefault(r, cacheKey, maxAgeMillis)
        } catch (exception: Throwable) {
                // Parse, emit or store failures are reported with the raw JSON attached, then
                // rethrown.
                Sentry.withScope { scope -> scope.setExtra("jsonObject", r.toString()); Sentry.captureException(Exception(exception)) }
            throw exception
        }
    } catch (exception: Throwable) {
        // Every failure in the network path, rethrown ones included, is passed through
        // BaseRepository.o and that result thrown.
        throw BaseRepository.o(exception)
    }
}
