/*
 * Follows the same cache-first flow using login model types: a cached value parsed with
 * LoginModelType is emitted once and the call returns. Otherwise the network response is parsed
 * with LoginModelTypeToken, emitted, and then written to the store. The store is read only when it
 * is present, a cache type is set and refresh is not forced. A parse or emit failure after the
 * network call is sent to Sentry with the response JSON attached.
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

class CacheFirstFlowAlt(
    private val cacheStore: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonObject,
    private val errorFactory: BaseRepository
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any>) {
        if (cacheStore != null && forceRefresh != true && cacheType != null) {
            // Cancellation and failures while emitting propagate; any other Exception in the cache
            // path is logged and falls through to the network call.
            var emitting = false
            try {
                if (cacheStore.hasWeek(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                    val fetchWeekDefault =
                        cacheStore.fetchWeekDefault(cacheType, cacheDuration)
                    // A null from fetchWeekDefault means no cached value is emitted, and the
                    // network call runs instead.
                    if (fetchWeekDefault != null) {
                        delay(250)
                        val type = LoginModelType().type
                        val fromJson = Gson().fromJson<Any>(fetchWeekDefault, type)
                        // The flag is set just before emit, so a failure while parsing still falls
                        // back to the network.
                        emitting = true
                        flowCollector.emit(fromJson)
                        return
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException || emitting) throw e
                AppTextUtils.logException(e, "exception", e)
            }
        } else {
            Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
        }
        try {
            val response = apiCall()
            try {
                val type = LoginModelTypeToken().type
                val data = Gson().fromJson<Any>(response, type)
                flowCollector.emit(data)

                Log.d("🔴CacheType --> ", "from API")

                // Writing happens only after a successful emit; with a null store nothing is
                // written.
                cacheStore?.storeWeekDefault(response, cacheType, cacheDuration)
            } catch (th2: Throwable) {
                val exception = Exception(th2)
                exception.message
                response.toString()
                Sentry.withScope { scope -> scope.setExtra("jsonObject", response.toString()); Sentry.captureException(exception) }
                throw th2
            }
        } catch (th3: Throwable) {
            // Any Throwable from apiCall, parsing, emitting or storing is converted by
            // BaseRepository.o.
            throw BaseRepository.o(th3)
        }
    }
}
