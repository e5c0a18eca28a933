/*
 * Emits one value to a flow collector, taken from the week cache when allowed and parseable, or
 * else fetched by the supplied API call. Either way the JSON is parsed with Gson and passed
 * through an unchecked cast to the collector's type. Cache parsing happens inside a guarded block
 * but the cached emit happens outside it, so only read or parse failures fall back to the network.
 * The API JSON is stored in the cache only after it parses and emits, and a failure there is sent
 * to Sentry with the raw JSON and rethrown.
 */
package app.fetch

import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.compose.AppTextUtils
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.delay
import io.sentry.Sentry
import java.lang.reflect.Type
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class CachedFetchFlowSecondary(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTime: Long,
    private val apiCall: suspend () -> JsonObject,
    private val errorFactory: BaseRepository
) {

    suspend  operator fun <T : Any> invoke(emit: FlowCollector<T>) {
        // Stays null on a skipped cache, a cache miss, a null stored entry or a failed parse, and
        // any of these sends control to the API call.
        var fromCache: T? = null
        try {
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("\uD83D\uDD34CacheType --> ", "cache expire ${cacheType?.name}")
            } else if (cache.hasWeek(cacheType)) {
                Log.d("\uD83D\uDD34CacheType --> ", "from cache cacheType.name${cacheType.name}")
                val cached = cache.fetchWeekDefault(cacheType, cacheTime)
                if (cached != null) {
                    val listType = ProductsCategoryType().type as Type
                    fromCache = Gson().fromJson<Any>(cached, listType) as T
                }
            }
        }catch (e: Exception){
            AppTextUtils.logException(e, "exception", e)
        }

        if (fromCache != null) {
            delay(250)
            emit.emit(fromCache)
            return
        }

        try {
            val apiResponse = apiCall()


            try {
                val listType6 = ProductsCategoryTypeToken5().type as Type
                emit.emit(Gson().fromJson<Any>(apiResponse, listType6) as T)
                Log.d("\uD83D\uDD34CacheType --> ", "from API")
                cache?.storeWeekDefault(apiResponse, cacheType, cacheTime)


            } catch (mappingError: Throwable) {
                val chained = Exception(mappingError)
                chained.message
                Objects.toString(apiResponse)
                Sentry.withScope { scope -> scope.setExtra("jsonObject", apiResponse.toString()); Sentry.captureException(chained) }
                throw mappingError
            }


        } catch (throwable: Throwable) {
            throw BaseRepository.o(throwable)

        }
    }


}
