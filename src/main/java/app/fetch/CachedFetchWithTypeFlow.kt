package app.fetch

import io.sentry.Sentry
import android.util.Log
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.base.ui.BaseRepository
import app.storage2.CacheManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorLogger

class CachedFetchWithTypeFlow(
    private val cache: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheExpiry: Long,
    private val fetcher: suspend () -> JsonObject,
    private val repository: BaseRepository
) {
    /**
     * Emits at most one value: cached data on a hit, otherwise the parsed API response.
     */
    suspend fun collect(collector: FlowCollector<Any>) {
        try {
            // forceRefresh null is treated like false, so the cache is still consulted.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.hasCache(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                    val resultJson = CacheManager.getCache(cache, cacheType, cacheExpiry)
                    if (resultJson != null) {
                        // The delay runs only before emitting cached data.
                        delay(250L)
                        val cached: Any = Gson().fromJson(resultJson, TypedFlowCachedType().type)
                        collector.emit(cached)
                        return
                    }
                }
            } else {
                Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
            }
        } catch (e: Exception) {
            // A failed cache read falls through to the API request
            ErrorLogger.logException(e, "exception", e)
        }
        try {
            val fetchResult = fetcher()
            try {
                val data: Any = Gson().fromJson(fetchResult, TypedFlowResponseType().type)
                collector.emit(data)
                Log.d("🔴CacheType --> ", "from API")
                // Emit comes before saving; a collector failure skips the save and is reported
                // with fetchResult.
                if (cache != null) {
                    CacheManager.saveCache(cache, fetchResult, cacheType ,cacheExpiry)
                }
            } catch (e: Throwable) {
                // Report the failure together with the received JSON, then rethrow
                val exception = Exception(e)
                Sentry.withScope { scope -> scope.setExtra("jsonObject", fetchResult.toString()); Sentry.captureException(exception) }
                throw e
            }
        } catch (e: Throwable) {
            // All failures, network or parsing, are rethrown through this call.
            throw BaseRepository.o(e)
        }
    }
}
