/*
 * Wraps a network fetch in a read-through week cache for a flow collector. When the cache may be
 * used and holds an entry, that JSON is parsed into the reified type and emitted instead of
 * calling the API. Otherwise the API result is parsed, emitted and then stored. Cache failures are
 * only printed, while API and parse failures are rethrown through BaseRepository.error.
 */
package app.fetch

import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import com.google.gson.reflect.TypeToken
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inline with a reified T so the anonymous TypeToken subclasses below capture the concrete T for
 * Gson rather than an erased type.
 */
private suspend inline fun <reified T : Any> FlowCollector<T>.cachedFetch(cacheStore: WeekDataAccess?, forceRefresh: Boolean?, cacheType: CacheType?, maxAgeMillis: Long, apiCall: suspend () -> JsonObject, errorFactory: BaseRepository) {
    var cachedValue: T? = null
    try {
            if (cacheStore == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
            } else if (cacheStore.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")

                cacheStore.fetchWeekDefault(cacheType, maxAgeMillis)?.let { cached ->
                    delay(250)
                    cachedValue = Gson().fromJson<T>(cached, object : TypeToken<T>() {}.type)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Emitting outside the try keeps exceptions thrown by the collector from being swallowed
        // as cache errors.
        cachedValue?.let {
            emit(it)
            return@cachedFetch
        }

        val apiResponse = try {
            apiCall()
        } catch (t: Throwable) {
            throw BaseRepository.error(t)
        }

        try {
            val dataObj = Gson().fromJson<T>(apiResponse, object : TypeToken<T>() {}.type)
            emit(dataObj)
            Log.d("🔴CacheType --> ", "from API")
            if (cacheStore != null) {
                cacheStore.storeWeekDefault(apiResponse, cacheType, maxAgeMillis)
            }
        } catch (t: Throwable) {
            Sentry.withScope { scope -> scope.setExtra("jsonObject", apiResponse.toString()); Sentry.captureException(Exception(t)) }
            throw BaseRepository.error(t)
        }
}
