package app.fetch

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
 * Same cache-then-API order as cachedFetchJsonObject. The emitted value is always a JsonObject,
 * never a typed model.
 */
private suspend fun FlowCollector<Any>.cachedFetchObject(
    cacheStore: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    maxAgeMillis: Long,
    apiCall: suspend () -> JsonObject,
    errorFactory: BaseRepository
) {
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
                    // A null from fetchWeek, or any exception in this block, also leads to the API
                    // call. The return skips the API only after a cached emit.
                    cacheStore.fetchWeek(cacheType, maxAgeMillis)?.let { cached ->
                        delay(250)
                        val cachedObj   = Gson().fromJson<JsonObject>(cached, object : TypeToken<JsonObject>() {}.type)

                        emit(cachedObj)
                        return@cachedFetchObject
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // ────────── API call ──────────
        val apiResponse = try {
            apiCall()
        } catch (t: Throwable) {
            throw BaseRepository.error(t)
        }

        // ────────── Emit API data + store new cache ──────────
        try {
            val dataObj = Gson().fromJson<JsonObject>(apiResponse, object : TypeToken<JsonObject>() {}.type)
            emit(dataObj)
            Log.d("🔴CacheType --> ", "from API")
            if (cacheStore != null) {
                cacheStore.storeWeek(apiResponse, cacheType, maxAgeMillis)
            }
        } catch (t: Throwable) {
            SentryLogger.captureError(Exception(t), apiResponse)
            throw BaseRepository.error(t)
        }
}
