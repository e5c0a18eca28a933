/*
 * Emits one value to the collector, taken from the cache when allowed and otherwise from apiCall.
 * The cache is read only when cacheManager and cacheType are non-null and forceRefresh isn't true.
 * A non-null cached entry is parsed with Gson, emitted after a 250 ms delay, and ends the
 * function. Otherwise the apiCall JsonObject is parsed, emitted, and then stored through
 * storeWeekDefault. Failures on that path are sent to Sentry and rethrown via
 * BaseRepository.mapError.
 */
package app.fetch

import app.compose.AppTextUtils
import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Any?>.cacheFirstFlowB(
    cacheManager: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    crossinline apiCall: suspend () -> JsonObject,
    errorFactory: BaseRepository,
) {
    try {
        // STEP 1: Check if cache is expire or empty
        if (cacheManager==null || forceRefresh==true || cacheType ==null  ) {
            Log.d("🔴CacheType --> ","cache expire ${cacheType?.name}")
        } else {
            if (cacheManager.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ","from cache cacheType.name${cacheType.name}")
                val cachedData = cacheManager.fetchWeekDefault(cacheType,cacheDuration)
                if (cachedData != null) {
                    delay(250)
                    val cachedModel =
                        Gson().fromJson<Any?>(cachedData, OrderDetailsRatingTypeToken().type)
                    emit(cachedModel)
                    return
                }
            }
        }
    } catch (e: CancellationException) {
        // This clause comes before the Exception clause because CancellationException is an
        // Exception; rethrowing it keeps cancellation from being logged and swallowed.
        throw e
    } catch (e: Exception) {
        AppTextUtils.logException(e, "exception", e)
    }

    val jsonResponse = try {
        apiCall()
    } catch (e: Throwable) {
        // Any apiCall failure is passed through BaseRepository.mapError and thrown; the cache is
        // not consulted again.
        throw BaseRepository.mapError(e)
    }

    try {
        // STEP 3: Parse and emit the model
        val parsedModel = Gson().fromJson<Any?>(jsonResponse, OrderRatingResponseType().type)
        emit(parsedModel)
        Log.d("🔴CacheType --> ","from API")

        // STEP 4: Store fresh data in cache
        cacheManager?.storeWeekDefault(jsonResponse, cacheType,cacheDuration)

    } catch (e: Throwable) {
        val exception = Exception(e)
        exception.message
        jsonResponse.toString()
        Sentry.withScope { scope -> scope.setExtra("jsonObject", jsonResponse.toString()); Sentry.captureException(exception) }
        throw BaseRepository.mapError(e)
    }
}
