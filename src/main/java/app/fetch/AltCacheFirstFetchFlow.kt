package app.fetch

import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.compose.AppTextUtils
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.google.gson.reflect.TypeToken

/**
 * Generic Flow-based fetch implementing the "Cache-First" pattern.
 * A value served from the cache ends the flow without a network call.
 *
 * @param cache the storage access layer
 * @param forceRefresh skip cache and go straight to network
 * @param cacheType the type key for cache
 * @param cacheDuration how long the cache is valid
 * @param apiCall a suspend lambda that fetches data from the server
 */
@PublishedApi
internal inline fun <reified R : Any> altCacheFirstFetchFlow(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    crossinline apiCall: suspend () -> JsonObject
): Flow<Any> = flow {
    // 1. Try Cache
    var cachedValue: R? = null
    try {
        // A null forceRefresh counts as false. A null cache or cacheType skips straight to the
        // network.
        if (cache != null && forceRefresh != true && cacheType != null) {
            if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                // A null result falls through to the network step.
                val cachedData = cache.fetchWeekDefault(cacheType, cacheDuration)
                if (cachedData != null) {
                    cachedValue = Gson().fromJson<R>(cachedData, object : TypeToken<R>() {}.type)
                }
            }
        } else {

            Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
        }
    } catch (e: Exception) {
        // Cache failures are reported, not thrown, and the network step still runs.
        AppTextUtils.logException(e,"exception",e)
    }
    if (cachedValue != null) {
        // Cached values wait 250 ms before they are emitted. Network values do not.
        delay(250)
        emit(cachedValue)
        // Ends the flow, so apiCall is never invoked.
        return@flow
    }


    // 2. Try Network
    try {
        val data = apiCall()
        try {
            // The cache is written only after parsing and emitting succeed, so data that fails to
            // parse is never stored.
            emit(Gson().fromJson<R>(data, object : TypeToken<R>() {}.type))
            Log.d("🔴CacheType --> ", "from API")
            // 3. Refresh Cache
            cache?.storeWeekDefault(data, cacheType, cacheDuration)
        } catch (e: Throwable) {

            // Report with raw JSON before wrapping
            Sentry.withScope { scope -> scope.setExtra("jsonObject", data.toString()); Sentry.captureException(Exception(e)) }
            throw e
        }
    } catch (e: Throwable) {
        // Failures from apiCall, parsing or the collector all leave the flow as this wrapped
        // exception.
        throw BaseRepository.o(e)
    }
}
