package app.fetch

import app.compose.AppTextUtils
import io.sentry.Sentry
import android.util.Log
import app.prefs.CacheType
import app.base.ui.WeekDataAccess
import app.base.ui.BaseRepository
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
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val fetchBlock: suspend () -> JsonObject,
    private val errorMapper: BaseRepository
) {
    /**
     * Emits one ResponseModel<FavoriteProducts>, either from the cache or from fetchBlock.
     */
    suspend fun collect(collector: FlowCollector<ResponseModel<FavoriteProducts>>) {
        // Local copies let the nullable properties smart-cast in the branches below.
        val cache = cache
        val cacheType = cacheType
        var fromCache: ResponseModel<FavoriteProducts>? = null
        try {
            // No store, a forced refresh or no cache type skips the cache and goes straight to
            // fetchBlock.
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            } else if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                val cached = WeekDataAccess.fetchWeekDefault(cache, cacheType, cacheDuration)
                // A null cached entry falls through to the network fetch.
                if (cached != null) {
                    val type = FavoriteProductsType().type
                    fromCache = Gson().fromJson(cached, type)
                }
            }
        } catch (e: Exception) {
            // A failure while reading or parsing the cached copy is only logged, and the
            // method then fetches.
            AppTextUtils.logException(e, "exception", e)
        }
        if (fromCache != null) {
            delay(250)
            collector.emit(fromCache)
            // Returning here keeps the network fetch from running after a cache hit.
            return
        }
        try {
            val json = fetchBlock()
            try {
                val type = FavoriteProductsTypeToken().type
                collector.emit(Gson().fromJson(json, type))
                Log.d("🔴CacheType --> ", "from API")
                // The response is stored only after it was parsed and emitted, so a response that
                // fails either step is not cached.
                if (cache != null) WeekDataAccess.storeWeekDefault(cache, json, cacheType, cacheDuration)
            } catch (e: Throwable) {
                // Report the response that could not be handled, then rethrow
                Sentry.withScope { scope -> scope.setExtra("jsonObject", json.toString()); Sentry.captureException(Exception(e)) }
                // Rethrown so the outer catch maps it like a fetch failure.
                throw e
            }
        } catch (e: Throwable) {
            // Every failure, including one thrown by fetchBlock, leaves through BaseRepository.mapError.
            throw BaseRepository.mapError(e)
        }
    }
}
