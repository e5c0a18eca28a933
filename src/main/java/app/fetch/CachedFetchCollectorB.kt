package app.fetch

import android.util.Log
import app.core.ErrorReport
import app.prefs.CacheType
import app.fetch.client.CacheStore
import app.fetch.client.ErrorMapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one ResponseListModel<StoreCategory>, from the cache when usable, otherwise from
 * fetchBlock.
 */
class CachedFetchCollectorB(
    private val cache: CacheStore?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val fetchBlock: suspend () -> JsonObject,
    private val errorMapper: ErrorMapper
) {
    suspend fun collect(collector: FlowCollector<ResponseListModel<StoreCategory>>) {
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
                    val type = StoreCategoriesType().type
                    collector.emit(Gson().fromJson(cached, type))
                    // Returning here prevents a second emission from the network path.
                    return
                }
            }
        } catch (e: Exception) {
            // Cache read, parse or emit failures are only logged, and the method then fetches.
            e.logException("exception", e)
        }
        try {
            val json = fetchBlock()
            try {
                val type = StoreCategoriesTypeToken().type
                collector.emit(Gson().fromJson(json, type))
                Log.d("🔴CacheType --> ", "from API")
                // Stored only after a successful parse and emit, so unparsable responses are not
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
