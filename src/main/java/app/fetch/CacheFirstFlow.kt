/*
 * Serves a value to a flow collector from a local cache when that is allowed, and otherwise from a
 * network call whose JSON is then stored. invoke tries the cache only when a store and a cache
 * type are present and refresh is not forced. If hasWeek is true and fetchWeekDefault returns
 * non-null, the JSON is parsed with Gson, emitted once, and invoke returns. Otherwise apiCall
 * runs, and its result is parsed with another type token, emitted and then stored. A failure after
 * the network call is sent to Sentry with the raw response.
 */
package app.fetch

import io.sentry.Sentry
import android.util.Log
import app.compose.AppTextUtils
import app.base.ui.WeekDataAccess
import app.base.ui.BaseRepository
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CacheFirstFlow(
    private val cacheStore: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonObject,
    private val errorFactory: BaseRepository
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>) {
        if (cacheStore != null && forceRefresh != true && cacheType != null) {
            // Any Exception while reading or parsing the cached value is logged and the API is
            // called instead.
            var emitting = false
            try {
                if (cacheStore.hasWeek(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                    val fetchWeekDefault =
                        cacheStore.fetchWeekDefault(cacheType, cacheDuration)
                    if (fetchWeekDefault != null) {
                        // Suspends for 250 ms before the cached value is emitted; cancellation can
                        // also end the call here.
                        delay(250)
                        val type = JsonResponseModelTypeC().type
                        val fromJson = Gson().fromJson<Any>(fetchWeekDefault, type)
                        emitting = true
                        flowCollector.emit(fromJson)
                        return
                    }
                }
            } catch (e: Exception) {
                // If emit itself throws, the error is rethrown, so the collector never gets a
                // second value from the network.
                if (e is CancellationException || emitting) throw e
                AppTextUtils.logException(e, "exception", e)
            }
        } else {
            // This branch also runs when refresh is forced or the store is null, not only when the
            // cache has expired.
            Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
        }
        try {
            val response = apiCall()
            try {
                val type = ResponseModelTypeToken2().type
                val data = Gson().fromJson<Any>(response, type)
                flowCollector.emit(data)

                Log.d("🔴CacheType --> ", "from API")

                // The response is stored only after it is emitted, so a failing emit leaves the
                // cache unchanged; cacheType may be null here.
                cacheStore?.storeWeekDefault(response, cacheType, cacheDuration)
            } catch (th2: Throwable) {
                val exception = Exception(th2)
                exception.message
                response.toString()
                Sentry.withScope { scope -> scope.setExtra("jsonObject", response.toString()); Sentry.captureException(exception) }
                throw th2
            }
        } catch (th3: Throwable) {
            // Every Throwable from the network path, including cancellation, leaves through
            // BaseRepository.o.
            throw BaseRepository.o(th3)
        }
    }
}
