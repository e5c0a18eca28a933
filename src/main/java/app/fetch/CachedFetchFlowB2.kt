/*
 * Emits one value into a flow, from the cache when allowed and otherwise from an API call. The
 * cached entry is parsed inside the guarded block but emitted outside it, so only cache and parse
 * errors fall back to the network. The API result is emitted before it is stored. Failures on the
 * API path go to Sentry and are rethrown through BaseRepository.mapPagingException.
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

suspend fun <T> FlowCollector<T>.cachedFetchFlowB2(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTimeMillis: Long,
    apiCall: suspend () -> JsonObject,
    errorMapper: BaseRepository
) {
    if (cache != null && forceRefresh != true && cacheType != null) {
        var cachedValue: T? = null
        // A separate flag marks a hit, so a parse that yields null still counts as cached and null
        // is emitted.
        var hasCached = false
        try {
            if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                val cachedResponse = cache.fetchWeekDefault(cacheType, cacheTimeMillis)
                if (cachedResponse != null) {
                    cachedValue = Gson().fromJson<T>(cachedResponse, JsonResponseType().type)
                    hasCached = true
                }
            }
        } catch (e: java.lang.Exception) {
            AppTextUtils.logException(e, "exception", e)
        }
        // Emitting here, outside the catch, lets errors thrown by the collector propagate instead
        // of being logged as cache failures.
        if (hasCached) {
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
            emit(Gson().fromJson<T>(apiData, JsonResponseTypeToken().type))
            Log.d("🔴CacheType --> ", "from API")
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
