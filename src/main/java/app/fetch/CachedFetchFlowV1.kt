/*
 * Emits one value per collection, either a cached payload for the cache type, parsed by Gson, or,
 * when that is unavailable or fails, the fetcher's parsed result, which is then saved to the
 * cache. Cancellation raised on the cache path propagates rather than falling back. Failures while
 * parsing, emitting or storing fresh data go to Sentry with the raw JSON attached before being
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CachedFetchFlowV1(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val maxAge: Long,
    private val fetcher: suspend () -> JsonObject,
    private val errorHandler: BaseRepository
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        // Any failure on the cache path falls back to the fetcher
        try {
            // A null forceRefresh counts as not forcing, and a null cache or cacheType goes
            // straight to the fetcher.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.hasWeek(cacheType)) {
                    Log.d("\ud83d\udd34CacheType --> ", "from cache cacheType.name" + cacheType.name)
                    val cached = WeekDataAccess.fetchWeekDefault(
                        cache,
                        cacheType,
                        maxAge
                    )
                    if (cached != null) {
                        delay(250)
                        val parsedCached = Gson().fromJson<Any>(
                            cached,
                            CartListResponseType().type
                        )

                        collector.emit(parsedCached)
                        // On a cache hit, returning here skips both the fetch and the cache write.
                        return
                    }
                }
            } else {
                Log.d("\ud83d\udd34CacheType --> ", "cache expire " + cacheType?.name)
            }
        } catch (e: Exception) {
            // Cancellation must propagate, and other cache-path exceptions are only logged before
            // the fetcher runs.
            if (e is CancellationException) throw e
            AppTextUtils.logException(e, "exception", e)
        }
        try {
            val freshJson = fetcher()
            try {
                val parsedFresh = Gson().fromJson<Any>(
                    freshJson,
                    CartListTypeToken().type
                )

                collector.emit(parsedFresh)
                Log.d("\ud83d\udd34CacheType --> ", "from API")
                // This is reached only after emit succeeds, so a failing collector leaves the
                // cache as it was.
                cache?.storeWeekDefault(freshJson, cacheType, maxAge)
            } catch (e: Throwable) {
                Sentry.withScope { scope -> scope.setExtra("jsonObject", freshJson.toString()); Sentry.captureException(Exception(e)) }
                throw e
            }
        } catch (e: Throwable) {
            // Every failure, including one from the fetcher itself, is rethrown as whatever
            // BaseRepository.o returns.
            throw BaseRepository.o(e)
        }
    }
}
