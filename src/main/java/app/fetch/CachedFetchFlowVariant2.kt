/*
 * Emits one parsed model into a flow collector, from the week cache when allowed and present,
 * otherwise from the API call. A cache hit is emitted after a short delay and returns without
 * calling the API. Otherwise the API JSON is parsed, emitted and then stored back with the same
 * cache type and TTL, and failures there are reported to Sentry with the raw JSON before being
 * rethrown through BaseRepository.o.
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

class CachedFetchFlowVariant2(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTtl: Long,
    private val apiCall: suspend () -> JsonObject,
    private val errorFactory: BaseRepository
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        var jsonElement: JsonObject? = null
        try {
            // The cache is consulted only when cache and cacheType are non-null, forceRefresh is
            // not true, and hasWeek finds data; a null fetch result leads on to the API.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.hasWeek(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                    jsonElement = cache.fetchWeekDefault(cacheType, cacheTtl)
                }
            } else Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")

            if (jsonElement != null) {
                delay(250)
                CachedFetchFlowVariant2CacheTypeToken().type.let {
                    val model: Any = Gson().fromJson(jsonElement, it)
                    collector.emit(model)
                }
                return
            }
        } catch (e: Exception) {
            // Any exception in the cache path, a failed emit of the cached model included, is only
            // logged; control then falls through to the API call, which may emit again.
            AppTextUtils.logException(e, "exception", e)
        }
        try {
            val responseBody: JsonObject = apiCall()
            try {
                val model: Any = Gson().fromJson(responseBody, CachedFetchFlowVariant2ApiTypeToken().type)
                collector.emit(model)
                Log.d("🔴CacheType --> ", "from API")
                // Reached only after a successful emit, so unparseable responses are never cached.
                cache?.storeWeekDefault(responseBody, cacheType, cacheTtl)
            } catch (e: Throwable) {
                // Report the failing response before passing the error on
                val exception = Exception(e)
                exception.message
                Objects.toString(responseBody)
                Sentry.withScope { scope -> scope.setExtra("jsonObject", responseBody.toString()); Sentry.captureException(exception) }
                throw e
            }
        } catch (e: Throwable) {
            throw BaseRepository.o(e)
        }
    }
}
