package app.fetch

import android.util.Log
import app.base.ui.BaseCacheStore
import app.base.ui.BaseRepository
import app.compose.AppTextUtils
import app.core.ErrorReport
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Type
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached response when one is available, otherwise loads it from the API
 * and stores it in the cache.
 */
class CachedFlowFetcherAlt(
    private val cache: BaseCacheStore?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonObject,
    private val errorFactory: BaseRepository
) {
    /**
     * The API is used whenever tryEmitCache returns false, even when it caught an exception.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        if(!tryEmitCache(collector)) {
            fetchFromApi(collector)
        }
    }

    private suspend fun tryEmitCache(collector: FlowCollector<Any?>): Boolean {
        try {
            // A forced refresh or missing cache or cacheType skips reading; the API response is
            // still stored if cache is present.
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ","cache expire ${cacheType?.name}")
                return false
            }
            if (!cache.hasWeek(cacheType)) return false
            Log.d("🔴CacheType --> ","from cache cacheType.name${cacheType.name}")

            val cached = cache.fetchWeekDefault(cacheType, cacheDuration)
                ?: return false

            // Cache hits wait 250 ms before being emitted.
            delay(250)
            // Cached data is read as BaseResponseType2, but API responses are read as
            // BaseModelType5.
            emitParsed(cached, BaseResponseType2().type,  collector)
            return true
        } catch (e: Exception) {
            AppTextUtils.logException(e, "exception", e)
            return false
        }
    }

    private suspend fun fetchFromApi(collector: FlowCollector<Any?>) {

        try {
            val response = apiCall()
            try {
                emitParsed(response, BaseModelType5().type, collector)
                Log.d("🔴CacheType --> ","from API")
                // Runs only after a successful parse and emit, so failing responses never reach
                // the cache.
                cache?.storeWeekDefault(response, cacheType, cacheDuration)
            } catch (e: Throwable) {
                // Report the failure together with the response that could not be handled
                ErrorReport.reportJsonError(Exception(e), response)
                throw e
            }

        } catch (t: Throwable) {
            // All failures, including apiCall's own, are passed to BaseRepository.o and its result is thrown.
            val error = BaseRepository.o(t)
            throw error

        }
    }

    private suspend fun emitParsed(
        json: JsonObject,
        type: Type,
        collector: FlowCollector<Any?>
    ) {
        val data: Any = Gson()
            .fromJson(json, type)
        collector.emit(data)
    }
}
