/*
 * Emits one T to the collector, read from the week cache when permitted and present, otherwise
 * fetched by apiCall and parsed with a TypeToken of the reified T. The cache step only parses into
 * cachedValue and sets hasCached; the 250 ms delay and the emit happen afterwards, outside that
 * try. The API result is cached only after it has been emitted. Parse or emit failures on the API
 * path go to Sentry with the raw JSON, and every API-step error is thrown through
 * BaseRepository.o.
 */
package app.fetch

import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.compose.AppTextUtils
import kotlinx.coroutines.delay
import app.prefs.CacheType
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun <reified T> CachedResponseFlowAlt(
    collector: FlowCollector<T?>,
    cacheStore: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    expiryMs: Long,
    crossinline apiCall: suspend () -> JsonObject,
    errorHandler: BaseRepository
) {
    // Try cache first
    var cachedValue: T? = null
    // Kept apart from cachedValue so the emit decision does not depend on the parsed value being
    // non-null.
    var hasCached = false
    try {
        if (
            cacheStore != null &&
            (forceRefresh ?: false).not() &&
            cacheType != null

        ) {
            if (cacheStore.hasWeek(cacheType)) {
                Log.d("\uD83D\uDD34CacheType --> ", "from cache cacheType.name" + cacheType.name)

                val cached = cacheStore.fetchWeekDefault(cacheType, expiryMs)
                if (cached != null) {
                    val immediateTypeToken = object : TypeToken<T>() {}.type
                    val listFromJson2: T = Gson().fromJson(cached, immediateTypeToken)
                    cachedValue = listFromJson2
                    hasCached = true
                }
            }
        } else {
            Log.d("\uD83D\uDD34CacheType --> ", "cache expire " + cacheType?.name)
        }
    } catch (e: Exception) {
        AppTextUtils.logException(e, "exception", e)
    }

    // Emitting outside the try means an exception from the collector propagates instead of being
    // logged, so it never triggers the API fallback.
    if (hasCached) {
        delay(250L)
        collector.emit(cachedValue)
        return
    }

    // Fallback to API
    try {
        val apiResult = apiCall()
        try {
            val responseType2 = object : TypeToken<T>() {}.type
            val listFromJson: T = Gson().fromJson(apiResult, responseType2)
            collector.emit(listFromJson)
            Log.d("\uD83D\uDD34CacheType --> ", "from API")
            if (cacheStore != null) {
                cacheStore.storeWeekDefault(apiResult, cacheType, expiryMs)
            }
        } catch (e: Throwable) {
            val exception = Exception(e)
            Sentry.withScope { scope -> scope.setExtra("jsonObject", apiResult.toString()); Sentry.captureException(exception) }
            throw e
        }
    } catch (e: Throwable) {
        throw BaseRepository.o(e)
    }
}
