/*
 * Emits one value to the collector, taken from the cache when allowed and otherwise from apiCall.
 * The cache is read only when cacheManager and cacheType are non-null and forceRefresh isn't true.
 * A non-null cached entry is parsed with Gson and emitted after a 250 ms delay, and the function
 * then returns. Otherwise the JsonObject from apiCall is parsed, emitted, and then stored back
 * through cacheManager. Network, parse, emit and store failures are rethrown as
 * BaseRepository.mapError results.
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

suspend inline fun <T> FlowCollector<T>.cacheFirstFlowA(
    cacheManager: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    crossinline apiCall: suspend () -> JsonObject,
    errorFactory: BaseRepository,
) {
    // Set just before the cached value is emitted, so the catch block can tell an emit failure
    // apart from a cache-read failure.
    var cacheEmitted = false
    // A null forceRefresh counts as false, since null == true is false.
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
                        Gson().fromJson<T>(cachedData, CommentListTypeToken().type)
                    cacheEmitted = true
                    emit(cachedModel)
                    return
                }
            }
        }
    } catch (e: Exception) {
        // Cancellation, and any error after the cached value was emitted, propagate; only cache
        // lookup or parse errors fall through to apiCall.
        if (e is CancellationException || cacheEmitted) throw e
        AppTextUtils.logException(e, "exception", e)
    }

    val jsonResponse = try {
        apiCall()
    } catch (e: Throwable) {
        throw BaseRepository.mapError(e)
    }

    try {
        // STEP 3: Parse and emit the model
        val parsedModel = Gson().fromJson<T>(jsonResponse, CommentListType().type)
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
