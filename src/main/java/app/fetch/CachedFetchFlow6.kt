package app.fetch

import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.prefs.CacheType
import app.compose.AppTextUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CachedFetchFlow6(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val expiryMillis: Long,
    private val fetcher: suspend () -> Any?,
    private val errors: BaseRepository,
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            // Cache is tried only when present, not forced, and typed. Any failure here is logged
            // and falls through to the network.
            if (cache != null && forceRefresh != true && cacheType != null) {
                if (cache.hasWeek(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                    val cachedJson = WeekDataAccess.fetchWeekDefault(cache, cacheType, expiryMillis)
                    if (cachedJson != null) {
                        // Cached data is emitted after a short 250 ms pause.
                        delay(250L)
                        collector.emit(
                            Gson().fromJson(
                                cachedJson,
                                PriceQuoteResponseToken().getType(),
                            ),
                        )
                        // A cache hit skips the network entirely.
                        return
                    }
                }
            } else {
                // This log also fires for a forced refresh or a missing cache.
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            }
        } catch (e: Exception) {
            AppTextUtils.logError(e, "exception", e)
        }

        try {
            // A result that is not a JsonObject fails the cast and leaves through the outer catch.
            val jsonObject = fetcher() as JsonObject
            try {
                collector.emit(
                    Gson().fromJson(
                        jsonObject,
                        PriceQuoteResponseTypeToken().getType(),
                    ),
                )
                Log.d("🔴CacheType --> ", "from API")
                // Stored only after a successful emit, so a failing emit never caches the payload.
                if (cache != null) {
                    WeekDataAccess.storeWeekDefault(cache, jsonObject, cacheType, expiryMillis)
                }
            } catch (e: Throwable) {
                // Report the failure together with the received payload, then rethrow
                Sentry.withScope { scope -> scope.setExtra("jsonObject", jsonObject.toString()); Sentry.captureException(Exception(e)) }
                throw e
            }
        } catch (e: Throwable) {
            // Every failure ends here and is rethrown as whatever this call returns.
            throw BaseRepository.o(e)
        }
    }
}
