/*
 * Produces one ResponseModel<SchemaModel> per collect call. A usable cached copy is emitted after
 * a 250 ms delay. Otherwise fetchBlock supplies JSON that is parsed, emitted and then stored under
 * the same cacheType and cacheDuration. Cache problems are only logged and lead to a fetch, while
 * fetch, parse or emit failures are reported to Sentry and leave through BaseRepository.mapError.
 */
package app.fetch

import app.compose.AppTextUtils
import io.sentry.Sentry
import android.util.Log
import app.prefs.CacheType
import app.base.ui.WeekDataAccess
import app.base.ui.BaseRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one ResponseModel<SchemaModel> (the store schema), from the cache when usable, otherwise from
 * fetchBlock.
 */
class CachedFetchCollectorB(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val fetchBlock: suspend () -> JsonObject,
    private val errorMapper: BaseRepository
) {
    suspend fun collect(collector: FlowCollector<ResponseModel<SchemaModel>>) {
        val cache = cache
        val cacheType = cacheType
        var cachedResponse: ResponseModel<SchemaModel>? = null
        try {
            // The cache is skipped when either dependency is null or forceRefresh is exactly true;
            // a null forceRefresh counts as false.
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            } else if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                // A null result here, like hasWeek returning false, leaves cachedResponse null so
                // the fetch path runs.
                val cached = WeekDataAccess.fetchWeekDefault(cache, cacheType, cacheDuration)
                if (cached != null) {
                    delay(250)
                    val type = SchemaResponseToken().type
                    cachedResponse = Gson().fromJson(cached, type)
                }
            }
        } catch (e: Exception) {
            // Cancellation, for example during the delay below, is rethrown rather than logged, so
            // a cancelled caller does not fall through to a fetch.
            if (e is CancellationException) throw e
            // Cache read or parse failures are only logged, and the method then fetches.
            AppTextUtils.logException(e, "exception", e)
        }
        // Emitting outside the cache try means an exception from the downstream collector is not
        // taken for a cache failure and does not trigger a fetch.
        if (cachedResponse != null) {
            collector.emit(cachedResponse)
            return
        }
        try {
            val json = fetchBlock()
            try {
                val type = SchemaResponseToken().type
                collector.emit(Gson().fromJson(json, type))
                Log.d("🔴CacheType --> ", "from API")
                // Storing comes only after a successful parse and emit, so JSON that fails to
                // parse is never cached; with a null cache nothing is stored.
                if (cache != null) WeekDataAccess.storeWeekDefault(cache, json, cacheType, cacheDuration)
            } catch (e: Throwable) {
                // Report the response that could not be handled, then rethrow
                Sentry.withScope { scope -> scope.setExtra("jsonObject", json.toString()); Sentry.captureException(Exception(e)) }
                throw e
            }
        } catch (e: Throwable) {
            // All failures, including those from fetchBlock, pass through BaseRepository.mapError.
            throw BaseRepository.mapError(e)
        }
    }
}
