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

class CachedFetchFlow3(
    private val cache: CacheManager?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheExpiry: Long,
    private val fetcher: suspend () -> JsonObject,
    private val repository: BaseRepository
) {
    /**
     * Emits at most one value: a cache hit returns early, otherwise the API result is emitted.
     */
    suspend fun collect(collector: FlowCollector<Any>) {
        try {
            // The cache is read only when a cache and a type are given and forceRefresh is not
            // true; null counts as not forced.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.hasCache(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                    val resultJson = CacheManager.getCache(
                        cache, cacheType, cacheExpiry
                    )
                    // A null read falls through to the API request below.
                    if (resultJson != null) {
                        // This 250 ms pause applies only to cache hits, never to API results.
                        delay(250L)
                        val cached: Any = Gson().fromJson(resultJson, Flow3CachedType().type)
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
                val data: Any = Gson().fromJson(fetchResult, Flow3ResponseType().type)
                collector.emit(data)
                Log.d("🔴CacheType --> ", "from API")
                // Saving follows emit, so if the collector throws, nothing is cached and the
                // failure is reported with the JSON.
                if (cache != null) {
                        CacheManager.saveCache(
                            cache,
                            fetchResult,
                            cacheType ,
                            cacheExpiry
                        )
                }
            } catch (e: Throwable) {
                // Report the failure together with the received JSON, then rethrow
                val exception = Exception(e)
                Sentry.withScope { scope -> scope.setExtra("jsonObject", fetchResult.toString()); Sentry.captureException(exception) }
                throw e
            }
        } catch (e: Throwable) {
            // Every failure, including the fetch itself, leaves through this call; parse and emit
            // failures are reported first.
            throw BaseRepository.o(e)
        }
    }
}
