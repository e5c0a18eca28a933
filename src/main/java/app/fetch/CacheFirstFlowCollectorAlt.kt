/*
 * Runs the same cache-first, then API, emission flow as cacheFirstFlow, differing only in the Gson
 * type tokens used to parse cached and fetched JSON.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun cacheFirstFlowAlt(
    emitter: FlowCollector<Any?>,
    cacheStore: WeekDataAccess?,
    isDrop: Boolean?,
    cacheType: CacheType?,
    cacheTimeMs: Long,
    apiCall: suspend () -> JsonObject
) {
    try {
        // With no store, no cache type, or isDrop true, the API is called directly.
        if (cacheStore == null || isDrop == true || cacheType == null) {
            Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
        } else if (cacheStore.hasWeek(cacheType)) {
            Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
            val cached = cacheStore.fetchWeekDefault(cacheType, cacheTimeMs)
            // A null fetch result, like a missing week entry, falls through to the API call.
            if (cached != null) {
                delay(250)
                emitter.emit(Gson().fromJson<Any>(cached, CustomBlogsResponseType().type))
                return
            }
        }
    } catch (ex: CancellationException) {
        // Placed before the Exception handler so coroutine cancellation propagates instead of
        // being logged.
        throw ex
    } catch (ex: Exception) {
        AppTextUtils.logException(ex, "exception", ex)
    }

    try {
        val apiData = apiCall()
        try {
            emitter.emit(Gson().fromJson<Any>(apiData, CustomBlogsTypeToken().type))
            Log.d("🔴CacheType --> ", "from API")
            // Reached only after parsing and emitting succeed; a null cacheStore skips storage.
            cacheStore?.storeWeekDefault(apiData, cacheType, cacheTimeMs)
        } catch (e: Throwable) {
            // Parse or emit failures go to Sentry with the raw JSON, then are rethrown.
            Sentry.withScope { scope -> scope.setExtra("jsonObject", apiData.toString()); Sentry.captureException(Exception(e)) }
            throw e
        }
    } catch (e: Throwable) {
        throw BaseRepository.o(e)
    }
}
