package app.fetch

import app.compose.AppTextUtils
import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the cached JSON when it is available, otherwise fetches it from the network
 * and stores the response in the cache.
 */
class CachedJsonFlowB(
    private val cacheStore: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTimeMillis: Long,
    private val networkCall: suspend () -> JsonObject,
    private val errorMapper: BaseRepository
) {

    /**
     * Emits at most one value. A usable cache entry returns early; otherwise the network result is
     * emitted, and a failing cache read falls through to the network.
     */
    suspend fun collect(flowCollector: FlowCollector<Any>) {
        // Get Remote Data usinng cache ....
        try {
            // Skip the cache when there is no store, a refresh is forced or no type is defined
            if (cacheStore == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ","cache expire ${cacheType?.name}")
            }
            // Cache enabled, check it has data for this type.
            else if (cacheStore.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                // A null result falls through to the network call below, the same as having no
                // entry.
                val cachedJson = cacheStore.fetchWeekDefault(cacheType, cacheTimeMillis)

                // Opp. 1 Return Cache
                if (cachedJson != null ) {
                    // Cache hits are held back 250 ms before emitting rather than sent at once.
                    delay(250)
                    // CacheResultTokenB parses cached JSON and ApiResultTokenB parses network
                    // JSON, so the two paths may produce different types.
                    val type = CacheResultTokenB().type
                    val aqw: Any = Gson().fromJson(cachedJson, type)
                    flowCollector.emit(aqw)
                    return
                }
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            // Catches Exception only: errors from the cache checks, read or parse are logged, and
            // the network path still runs.
            AppTextUtils.logException(ex, "exception", ex)
        }

        // Opp. 2 Return network call and store in cache.
        try {
            val rawJsonObject = networkCall.invoke()
            try {
                val type = ApiResultTokenB().type
                val result: Any = Gson().fromJson(rawJsonObject, type)
                // The value is emitted before it is stored, so a store failure still reaches the
                // report after the collector has the result.
                flowCollector.emit(result)
                Log.d("🔴CacheType --> ", "from API")
                // Store the response in cache
                if (cacheStore != null)
                    // This also runs on forced refresh. cacheType may be null here.
                    cacheStore.storeWeekDefault(rawJsonObject ,cacheType,cacheTimeMillis)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                val msg = Exception(ex)
                // The report carries code 15 and the raw JSON that failed.
                Sentry.withScope { scope -> scope.setExtra("jsonObject", rawJsonObject.toString()); Sentry.captureException(msg) }
                throw ex
            }
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            // All other failures go through BaseRepository.o with BaseRepository.Companion, and its result is
            // thrown.
            throw BaseRepository.o(ex)
        }
    }
}
