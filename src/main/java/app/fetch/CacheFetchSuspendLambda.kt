/*
 * Emits one response into a flow collector, from a week-based cache when allowed and otherwise
 * from the API. The cache branch runs only with a cache, a cache type and no forced refresh. A hit
 * is parsed with Gson into the cached-response type, emitted, and the call ends. Any other error
 * there is logged and control falls through to the API branch. That branch parses and emits the
 * API JSON, then stores the raw JSON in the cache. Parse or emit failures are reported to Sentry
 * with the JSON attached, then rethrown.
 */
package app.fetch

import android.util.Log
import app.base.ui.WeekDataAccess
import app.base.ui.BaseRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.CancellationException
import app.prefs.CacheType
import app.compose.AppTextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.sentry.Sentry
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class CacheFetchSuspendLambda(
    val cache: WeekDataAccess?,
    val forceRefresh: Boolean?,
    val cacheType: CacheType?,
    val cacheDurationMillis: Long,
    val apiCall: suspend () -> JsonObject?,
    val errorHandler: BaseRepository,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Any?>) {
        // Serve from the cache when allowed and available
        try {
            // A null forceRefresh counts as false, so only an explicit true bypasses the cache.
            if (this.cache == null || this.forceRefresh == true || this.cacheType == null) {
                Log.d("🔴CacheType --> ", "cache expire ${this.cacheType?.name}")
            } else if (this.cache.hasWeek(this.cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name${this.cacheType.name}")
                // A null result falls through to the API branch below.
                val cachedJson = WeekDataAccess.fetchWeekDefault(this.cache, this.cacheType, this.cacheDurationMillis)
                if (cachedJson != null) {
                    delay(250L)
                    val type = CachedResponseTypeToken().type
                    val body: Any = Gson().fromJson(cachedJson, type)

                    flow.emit(body)
                    return
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled collector does not fall back to the API.
            if (e is CancellationException) throw e
            AppTextUtils.logException(e, "exception", e)
        }

        // Otherwise load from the API and store the result
        try {
            val result = apiCall()
            try {
                val type = ApiResponseTypeToken().type
                val body: Any = Gson().fromJson(result, type)

                flow.emit(body)

                Log.d("🔴CacheType --> ", "from API")
                // Storing happens only after a successful emit, and the raw JSON is stored rather
                // than the parsed body.
                if (this.cache != null) {
                    WeekDataAccess.storeWeekDefault(
                        this.cache, result, this.cacheType, this.cacheDurationMillis
                    )
                }
            } catch (e: Throwable) {
                val exception = Exception(e)
                exception.message
                Objects.toString(result)
                Sentry.withScope { scope -> scope.setExtra("jsonObject", result.toString()); Sentry.captureException(exception) }
                throw e
            }
        } catch (e: Throwable) {
            throw BaseRepository.o(e)
        }
    }
}
