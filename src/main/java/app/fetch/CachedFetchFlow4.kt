/*
 * Emits one value into a flow, taken from the cache when allowed and otherwise from an API call. A
 * cached entry is parsed with one type token and emitted after a short pause, which ends the call.
 * Otherwise the API result is parsed with another token and emitted, and only then stored in the
 * cache. Failures on the API path are reported to Sentry along with the raw JSON, then rethrown
 * through BaseRepository.mapPagingException.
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

suspend fun <T> FlowCollector<T>.cachedFetchFlow4(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTimeMillis: Long,
    apiCall: suspend () -> JsonObject,
    errorMapper: BaseRepository
) {
    // A null forceRefresh counts as false, so with a cache and a type set and forceRefresh null,
    // the cache is still tried.
    if (cache != null && forceRefresh != true && cacheType != null) {
        try {
            if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                val cachedResponse = cache.fetchWeekDefault(cacheType, cacheTimeMillis)
                if (cachedResponse != null) {
                    delay(250)
                    emit(Gson().fromJson<T>(cachedResponse, ProductsOptionsResponseType().type))
                    return
                }
            }
        } catch (e: java.lang.Exception) {
            // Cache read or parse errors are only logged, so control falls through to the API call
            // below.
            AppTextUtils.logException(e, "exception", e)
        }
    } else {
        Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
    }

    try {
        val apiData = apiCall()
        try {
            emit(Gson().fromJson<T>(apiData, ProductsOptionsResponseType2().type))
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
