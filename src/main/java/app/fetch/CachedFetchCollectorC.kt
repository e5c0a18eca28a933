package app.fetch

import android.util.Log
import app.core.ErrorReport
import app.prefs.CacheType
import app.fetch.client.CacheStore
import app.fetch.client.ErrorMapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached response when the cache may be used, otherwise fetches the
 * response, emits it and stores the raw JSON in the cache.
 */
class CachedFetchCollectorC<T : Any>(
    private val cache: CacheStore?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val fetchBlock: suspend () -> JsonObject,
    private val errorMapper: ErrorMapper
) {
    /**
     * Emits a single T, taken from the cache when it is usable, otherwise from fetchBlock.
     */
    suspend fun collect(collector: FlowCollector<T>) {
        val cache = cache
        val cacheType = cacheType
        try {
            // No store, a forced refresh or no cache type skips the cache.
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            } else if (cache.hasCache(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                val cached = CacheStore.fetch(cache, cacheType, cacheDuration)
                // A null cached entry falls through to the network fetch.
                if (cached != null) {
                    delay(250)
                    val type = UserResponseType().type
                    collector.emit(Gson().fromJson(cached, type))
                    // Returning here prevents a second emission from the network path.
                    return
                }
            }
        } catch (e: Exception) {
            // Failures on the cache path are only logged, and the method then fetches.
            e.logException("exception", e)
        }
        try {
            val json = fetchBlock()
            try {
                val type = UserType().type
                collector.emit(Gson().fromJson(json, type))
                Log.d("🔴CacheType --> ", "from API")
                // Stored only after a successful parse and emit, so a failed response is never
                // cached.
                if (cache != null) CacheStore.store(cache, json, cacheType, cacheDuration)
            } catch (e: Throwable) {
                // Report the response that could not be handled, then rethrow
                ErrorReport.reportJsonError(Exception(e), json)
                // Rethrown after reporting so the outer catch maps it.
                throw e
            }
        } catch (e: Throwable) {
            // All failures, including those from fetchBlock, pass through ErrorMapper.map.
            throw ErrorMapper.map(e)
        }
    }
}
