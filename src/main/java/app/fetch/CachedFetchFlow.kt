package app.fetch

import android.util.Log
import app.core.ErrorReport
import app.fetch.cache.CacheStore
import app.fetch.cache.ErrorMapper
import app.prefs.CacheType
import com.google.gson.reflect.TypeToken as TypeReference
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * T is reified so the anonymous TypeReference keeps the full generic type that Gson needs.
 */
internal suspend inline fun <reified T : Any> cachedFetchFlow(
    collector: FlowCollector<T>,
    cacheStore: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    request: suspend () -> JsonObject,
    errorMapper: ErrorMapper,
) {
    try {
        // With no store, a forced refresh or no cache type, the cache is skipped and the API is
        // called.
        if (cacheStore == null || forceRefresh == true || cacheType == null) {
            Log.d("\uD83D\uDD34CacheType --> ", "cache expire ${cacheType?.name}")
        } else if (cacheStore.hasWeek(cacheType)) {
            Log.d("\uD83D\uDD34CacheType --> ", "from cache cacheType.name${cacheType.name}")
            // A null from fetchWeekDefault falls through to the API request.
            cacheStore.fetchWeekDefault(cacheType, cacheDuration)?.let { cachedJson ->
                delay(250)
                val cached: T = Gson().fromJson(cachedJson, object : TypeReference<T>() {}.type)
                collector.emit(cached)
                // Returning here skips the request, so a cache hit emits exactly once.
                return
            }
        }
    }
    catch (e: Exception) {
        // Cache read errors are only logged; the API request still runs.
        ErrorReport.logException(e)
    }
    // Any failure while loading from the API is reported through the error mapper
    try {
        val json = request()
        try {
            val result: T = Gson().fromJson(json, object : TypeReference<T>() {}.type)
            collector.emit(result)
            Log.d("\uD83D\uDD34CacheType --> ", "from API")
            // Stored only after parsing and emitting succeed, so unparsable JSON never reaches the
            // cache.
            cacheStore?.storeWeekDefault(json, cacheType, cacheDuration)
        }
        catch (e: Throwable) {
            ErrorReport.reportJsonError(Exception(e), json)
            throw e
        }
    }
    catch (e: Throwable) {
        // Network and parse failures alike leave as the mapped error.
        throw errorMapper.map(e)
    }
}
