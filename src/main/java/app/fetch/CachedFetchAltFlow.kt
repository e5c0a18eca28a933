/*
 * Emits one CitiesResponse, taking it from the week cache when possible and from the API
 * otherwise. The cache is read only when cache and cacheType are non-null and forceRefresh is not
 * true; a stored hit is emitted after a 250 ms delay and ends the call. Otherwise the API JSON is
 * parsed, emitted, then written back to the cache. Failures after the API call are sent to Sentry
 * with the raw JSON, and every API-side error is rethrown through BaseRepository.mapError.
 */
package app.fetch

import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<CitiesResponse>.cachedFetchAltFlow(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    apiCall: suspend () -> JsonObject,
    errorMapper: BaseRepository
) {
    // Any failure while reading the cache falls through to the API call
    try {
        if (cache != null && forceRefresh != true && cacheType != null) {
            if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                val cached = cache.fetchWeekDefault(cacheType, cacheTime)
                if (cached != null) {
                    delay(250)
                    emit(Gson().fromJson(cached, object : TypeToken<CitiesResponse?>() {}.type))
                    return
                }
            }
        } else {
            // This runs whenever the cache is skipped (null cache or type, or a forced refresh),
            // whatever the message says.
            Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
        }
    } catch (e: Exception) {
        e.message
    }

    try {
        val r = apiCall()
        try {
            val convertedObject: CitiesResponse =
                Gson().fromJson(r, object : TypeToken<CitiesResponse?>() {}.type)
            emit(convertedObject)
            Log.d("🔴CacheType --> ", "from API")
            // The write happens after a successful emit, so JSON that fails to parse is never
            // cached.
            cache?.storeWeekDefault(r, cacheType, cacheTime)
        } catch (e: Throwable) {
            val ef = Exception(e)
            ef.message
            r.toString()
            Sentry.withScope { scope ->
                scope.setExtra("jsonObject", r.toString())
                Sentry.captureException(ef)
            }
            throw e
        }
    } catch (e: Throwable) {
        throw BaseRepository.mapError(e)
    }
}
