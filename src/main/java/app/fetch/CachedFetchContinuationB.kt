/*
 * Runs the same read-through cache flow for raw JsonObject results, with a collector of Any. The
 * cache is read only when a store and a cache type are given and forceRefresh is not true. A hit
 * is parsed and emitted after the try block, and the function then returns without calling the
 * API. On a miss the API JSON is emitted and then written back to the store.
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

private suspend fun FlowCollector<Any>.cachedFetchJsonObject(
    cacheStore: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    maxAgeMillis: Long,
    apiCall: suspend () -> JsonObject,
    errorFactory: BaseRepository
) {
    // Holds a cache hit outside the try so the emit below is not covered by the cache-error catch.
    var cachedResult: JsonObject? = null
    try {
            when {
                // Cases where we skip from-cache and go to API
                cacheStore == null ||
                        forceRefresh == true ||
                        cacheType == null -> {
                    Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
                }
                // Only touch the cache store when we have a non-null type
                cacheStore!!.hasWeek(cacheType) -> {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                    cacheStore.fetchWeekDefault(cacheType, maxAgeMillis)?.let { cached ->
                        delay(250)
                        val cachedObj   = Gson().fromJson<JsonObject>(cached, object : TypeToken<JsonObject>() {}.type)
                        cachedResult = cachedObj
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cachedResult?.let { cachedObj ->
            emit(cachedObj)
            return
        }

        val apiResponse = try {
            apiCall()
        } catch (t: Throwable) {
            throw BaseRepository.error(t)
        }

        try {
            val dataObj = Gson().fromJson<JsonObject>(apiResponse, object : TypeToken<JsonObject>() {}.type)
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
