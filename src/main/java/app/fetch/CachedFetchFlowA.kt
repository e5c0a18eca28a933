/*
 * Emits one T into the flow, from the week cache when it yields JSON, and otherwise from apiCall.
 * The cache is skipped when cacheManager or cacheType is null or forceRefresh is true. A fresh API
 * response is parsed with Gson, emitted, then stored with cacheDuration. Failures are passed
 * through BaseRepository.mapError before being thrown.
 */
package app.fetch

import android.util.Log
import app.base.ui.WeekDataAccess
import app.base.ui.BaseRepository
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T> FlowCollector<T>.cachedFetchFlowA(
    cacheManager: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    crossinline apiCall: suspend () -> JsonObject,
    exceptionFactory: BaseRepository,
) {

    // Set just before emit, so an exception from the collector is rethrown rather than followed by
    // a second emission from the API.
    var emitting = false
    try {
        if (cacheManager == null || forceRefresh == true || cacheType == null) {
            Log.d("🔴" + "CacheType --> ", "cache expire " + cacheType?.name)
        } else if (cacheManager.hasWeek(cacheType)) {
            Log.d("🔴" + "CacheType --> ", "from cache " + "cacheType.name" + cacheType.name)
            val cacheJson = cacheManager.fetchWeekDefault(cacheType, cacheDuration)
            if (cacheJson != null) {
                delay(250L)
                // The anonymous TypeToken subclass keeps the reified T, generic arguments
                // included, so Gson builds the full type.
                val cachedModel = Gson().fromJson<T>(
                    cacheJson, object : TypeToken<T>() {}.type
                )
                emitting = true
                emit(cachedModel)
                return
            }
        }
    } catch (e: Exception) {
        if (emitting || e is CancellationException) throw e
        e.message
    }

    val jsonObj = try {
        apiCall()
    } catch (exception: Throwable) {
        throw BaseRepository.mapError(exception)
    }

    try {
        val modelData = Gson().fromJson<T>(
            jsonObj, object : TypeToken<T>() {}.type
        )
        emit(modelData)

        Log.d("🔴" + "CacheType --> ", "from API")

        // Stored only after the collector has taken the value; a storing failure still lands in
        // the catch below.
        cacheManager?.storeWeekDefault(jsonObj, cacheType, cacheDuration)
    } catch (exception: Throwable) {
        // Failures in parsing, emit or storing are sent to Sentry with the raw JSON; if reporting
        // throws, that error is mapped instead.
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
        throw BaseRepository.mapError(failure)
    }
}
