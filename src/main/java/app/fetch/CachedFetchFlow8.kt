/*
 * Emits one parsed model into a flow collector, taken from the week cache when allowed and
 * present, else from the API call. A cache hit is parsed with one type token, emitted after a
 * short delay, and ends the call without calling the API. Otherwise the API JSON is parsed with
 * another token, emitted, and then written back under the same cache type and TTL.
 */
package app.fetch

import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.compose.AppTextUtils
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class CachedFetchFlow8(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTtl: Long,
    private val apiCall: suspend () -> JsonObject,
    private val errorFactory: BaseRepository
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        var cachedJson: JsonObject? = null
        var emittingCached = false

        try {
            // The cache is read only when cache and cacheType are set, forceRefresh is false or
            // null, and hasWeek reports data; a null fetch result falls through to the API.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.hasWeek(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                    cachedJson = cache.fetchWeekDefault(cacheType, cacheTtl)
                }
            } else {
                Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
            }

            if (cachedJson != null) {
                delay(250)
                val listType = CachedFetchFlow8CacheTypeToken().type
                val model: Any = Gson().fromJson(cachedJson, listType)
                emittingCached = true
                collector.emit(model)
                return
            }
        } catch (e: Exception) {
            // Any cache read or parse failure is only logged, then the API is tried; an emit
            // failure is passed on to the collector.
            if (emittingCached) throw e
            AppTextUtils.logException(e, "exception", e)
        }

        try {
            // A failure of apiCall itself skips the Sentry report below and goes straight to the
            // outer catch, which throws the result of BaseRepository.o.
            val result = apiCall()

            try {
                val listType = CachedFetchFlow8ApiTypeToken().type
                val model: Any = Gson().fromJson(result, listType)
                collector.emit(model)
                Log.d("🔴CacheType --> ", "from API")
                // Stored only after a successful emit, so a response that fails to parse is never
                // cached; a store failure is caught and reported like a parse failure.
                cache?.storeWeekDefault(result, cacheType, cacheTtl)
            } catch (e: Throwable) {
                // Report the failing response before passing the error on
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
