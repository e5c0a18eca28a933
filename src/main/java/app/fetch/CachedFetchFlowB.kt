package app.fetch

import android.util.Log
import app.base.ui.CacheStore
import app.base.ui.ErrorMapper
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one T, from cache when possible, otherwise from apiCall.
 */
suspend inline fun <reified T> FlowCollector<T>.cachedFetchFlowB(
    cacheManager: CacheStore?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    crossinline apiCall: suspend () -> JsonObject,
    exceptionFactory: ErrorMapper,
) {

    // Cache errors are swallowed here so the network path still runs.
    try {
        // Null store, null type or forceRefresh == true always go to the network.
        if (cacheManager == null || forceRefresh == true || cacheType == null) {
            Log.d("🔴" + "CacheType --> ", "cache expire " + cacheType?.name)
        } else if (cacheManager.hasWeek(cacheType)) {
            Log.d("🔴" + "CacheType --> ", "from cache " + "cacheType.name" + cacheType.name)
            val cacheJson = cacheManager.fetchWeekDefault(cacheType, cacheDuration)
            if (cacheJson != null) {
                delay(250L)
                // The anonymous TypeToken captures the reified T with its generic arguments.
                val cachedModel = Gson().fromJson<T>(
                    cacheJson, object : TypeToken<T>() {}.type
                )
                emit(cachedModel)
                // Cached data was emitted, so the API is not called.
                return
            }
        }
    } catch (e: Exception) {
        e.message
    }


    val jsonObj = try {
        apiCall()
    } catch (exception: Throwable) {
        throw ErrorMapper.map(exception)
    }

    try {
        val modelData: T = Gson().fromJson<T>(
            jsonObj, object : TypeToken<T>() {}.type
        )
        emit(modelData)

        Log.d("🔴" + "CacheType --> ", "from API")

        // Skipped when parsing or emit throws, so bad payloads stay out of the cache.
        cacheManager?.storeWeekDefault(jsonObj, cacheType, cacheDuration)
    } catch (exception: Throwable) {
        val failure = try {
            val jsonParsingException = Exception(exception)
            jsonParsingException.message
            jsonObj.toString()

            // report the response that could not be handled
            Sentry.withScope { scope ->
                scope.setExtra("jsonObject", jsonObj.toString())
                Sentry.captureException(jsonParsingException)
            }
            exception
        } catch (reportError: Throwable) {
            reportError
        }

        // Carries the reporting error instead if reporting itself failed.
        throw ErrorMapper.map(failure)
    }
}
