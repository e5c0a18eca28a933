/*
 * Emits one value into a flow, from the cache when allowed and otherwise from an API call. A cache
 * hit waits 250 ms, emits and returns. A miss or a read error falls through to the API. Errors
 * from the API call, its parsing or its emit are reported to Sentry and rethrown through
 * BaseRepository.mapPagingException.
 */
package app.fetch

import app.compose.AppTextUtils
import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import kotlinx.coroutines.delay
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.cachedFetchFlowC2(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTimeMillis: Long,
    apiCall: suspend () -> JsonObject,
    errorMapper: BaseRepository
) {
    if (cache != null && forceRefresh != true && cacheType != null) {
        var cachedValue: T? = null
        // A flag, rather than a null check, marks the hit, because the parsed value itself may be
        // null.
        var fromCache = false
        try {
            if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                val cachedResponse = cache.fetchWeekDefault(cacheType, cacheTimeMillis)
                if (cachedResponse != null) {
                    cachedValue = Gson().fromJson<T>(cachedResponse, AdListResponseType().type)
                    fromCache = true
                }
            }
        } catch (e: java.lang.Exception) {
            AppTextUtils.logException(e, "exception", e)
        }
        // The emit sits outside the try, so collector exceptions here are not swallowed by the
        // logging catch.
        if (fromCache) {
            delay(250)
            @Suppress("UNCHECKED_CAST")
            emit(cachedValue as T)
            return
        }
    } else {
        Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
    }

    try {
        val apiData = apiCall()
        try {
            emit(Gson().fromJson<T>(apiData, AdListResponseType2().type))
            Log.d("🔴CacheType --> ", "from API")
            // Storing follows a successful emit, so a failed parse or emit leaves the cache
            // unchanged.
            cache?.storeWeekDefault(apiData, cacheType, cacheTimeMillis)
        } catch (e: Throwable) {
            // Report the failing response before passing the error on
            Sentry.withScope { scope -> scope.setExtra("jsonObject", apiData.toString()); Sentry.captureException(Exception(e)) }
            throw e
        }
    } catch (e: Throwable) {
        throw BaseRepository.mapPagingException(e)
    }
}
