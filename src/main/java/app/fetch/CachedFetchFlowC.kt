/*
 * Emits one T into the flow, from the week cache when cacheManager and cacheType are non-null,
 * forceRefresh is not true and cached JSON exists, and otherwise from apiCall. API JSON is parsed
 * with Gson, emitted and then stored for cacheDuration. Cancellation and collector errors
 * propagate, and other cache errors are logged. Failures of the call or of later steps are thrown
 * through BaseRepository.mapError.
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <reified T> FlowCollector<T>.cachedFetchFlowC(
    cacheManager: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    crossinline apiCall: suspend () -> JsonObject,
    exceptionFactory: BaseRepository,
) {

    // A cache read or parse failure falls through to apiCall.
    var cacheEmitting = false
    try {
        if (cacheManager == null || forceRefresh == true || cacheType == null) {
            Log.d("🔴" + "CacheType --> ", "cache expire " + cacheType?.name)
        } else if (cacheManager.hasWeek(cacheType)) {
            Log.d("🔴" + "CacheType --> ", "from cache " + "cacheType.name" + cacheType.name)
            val cacheJson = cacheManager.fetchWeekDefault(cacheType, cacheDuration)
            if (cacheJson != null) {
                // Cancellation during this 250 ms pause is rethrown by the catch below.
                delay(250L)
                val cachedModel = Gson().fromJson<T>(
                    cacheJson, object : TypeToken<T>() {}.type
                )
                // Set before emit, so an exception from the collector is rethrown instead of
                // causing a second emission from the API.
                cacheEmitting = true
                emit(cachedModel)
                return
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException || cacheEmitting) throw e
        e.message
        Log.e("🔴" + "CacheType --> ", "cache read failed", e)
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

        // Runs only after emit returns, so a value is stored once the collector has accepted it.
        cacheManager?.storeWeekDefault(jsonObj, cacheType, cacheDuration)
    } catch (exception: Throwable) {
        // If Sentry reporting itself throws, that error is mapped instead of the original.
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
