package app.fetch

import android.util.Log
import app.core.ErrorReport
import app.prefs.CacheType
import app.fetch.client.CacheStore
import app.fetch.client.ErrorMapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.FavoriteProducts
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached response when the cache may be used, otherwise fetches the
 * response, emits it and stores the raw JSON in the cache.
 */
class CachedFetchCollector(
    private val cache: CacheStore?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val fetchBlock: suspend () -> JsonObject,
    private val errorMapper: ErrorMapper
) {
    /**
     * Emits one ResponseModel<FavoriteProducts>, either from the cache or from fetchBlock.
     */
    suspend fun collect(collector: FlowCollector<ResponseModel<FavoriteProducts>>) {
        // Local copies let the nullable properties smart-cast in the branches below.
        val cache = cache
        val cacheType = cacheType
        try {
            // No store, a forced refresh or no cache type skips the cache and goes straight to
            // fetchBlock.
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            } else if (cache.hasCache(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                val cached = CacheStore.fetch(cache, cacheType, cacheDuration)
                // A null cached entry falls through to the network fetch.
                if (cached != null) {
                    delay(250)
                    val type = FavoriteProductsType().type
                    collector.emit(Gson().fromJson(cached, type))
                    // Returning here keeps the network fetch from running after a cache hit.
                    return
                }
            }
        } catch (e: Exception) {
            // A failure while reading, parsing or emitting the cached copy is only logged, and the
            // method then fetches.
            e.logException("exception", e)
        }
        try {
            val json = fetchBlock()
            try {
                val type = FavoriteProductsTypeToken().type
                collector.emit(Gson().fromJson(json, type))
                Log.d("🔴CacheType --> ", "from API")
                // The response is stored only after it was parsed and emitted, so a response that
                // fails either step is not cached.
                if (cache != null) CacheStore.store(cache, json, cacheType, cacheDuration)
            } catch (e: Throwable) {
                // Report the response that could not be handled, then rethrow
                ErrorReport.reportJsonError(Exception(e), json)
                // Rethrown so the outer catch maps it like a fetch failure.
                throw e
            }
        } catch (e: Throwable) {
            // Every failure, including one thrown by fetchBlock, leaves through ErrorMapper.map.
            throw ErrorMapper.map(e)
        }
    }
}
