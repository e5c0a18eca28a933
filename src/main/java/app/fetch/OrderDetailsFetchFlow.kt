/*
 * Emits one order-details response to a flow collector. The response comes from the week cache
 * when the cache is allowed and holds an entry; otherwise it is fetched through apiCall. A cache
 * hit is parsed inside the try but emitted after it, so errors thrown by the collector are not
 * treated as cache errors. API JSON is parsed with Gson, emitted, then stored; failures after the
 * fetch are sent to Sentry and rethrown.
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
import com.elmerio.models.OrderDetailsModel
import com.elmerio.models.ResponseModel
import java.util.Objects
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class OrderDetailsFetchFlow(
    private val cacheStore: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val expiryMillis: Long,
    private val apiCall: suspend () -> JsonObject,
    private val errorFactory: BaseRepository
) {
    suspend fun invoke(collector: FlowCollector<ResponseModel<OrderDetailsModel>>) {
        val store = cacheStore
        val type = cacheType
        // Holds the parsed cache hit; it stays null on a miss, when the cache is skipped, or after
        // a cache error.
        var fromCache: ResponseModel<OrderDetailsModel>? = null
        // A failing cache read falls back to the API call
        try {
            // The cache is skipped when there is no store, no cache type, or forceRefresh is true;
            // a null forceRefresh counts as not forced.
            if (store == null || forceRefresh == true || type == null) {
                Log.d("\ud83d\udd34CacheType --> ", "cache expire ${type?.name}")
            } else {
                if (store.hasWeek(type)) {
                    Log.d("\ud83d\udd34CacheType --> ", "from cache cacheType.name${type.name}")
                    val cached = store.fetchWeekDefault(type, expiryMillis)
                    if (cached != null) {
                        delay(250)
                        // A cache hit is emitted below, so the API is not called. A parse
                        // failure goes to the catch and then to the API.
                        fromCache = Gson().fromJson(cached, ResponseModelTypeToken3().type)
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation raised during the delay is rethrown so the coroutine stops rather than
            // going on to the API; other errors are only logged.
            if (e is CancellationException) throw e
            AppTextUtils.logException(e, "exception", e)
        }
        val cachedModel = fromCache
        if (cachedModel != null) {
            // Emitted outside the try, so an exception from the collector propagates instead of
            // leading to an API call.
            return collector.emit(cachedModel)
        }

        val response = try {
            // If the API call fails, invoke ends with an exception and nothing is emitted.
            apiCall()
        } catch (t: Throwable) {
            throw BaseRepository.o(t)
        }

        runCatching {
            collector.emit(Gson().fromJson(response, ResponseModelTypeToken3().type))
            Log.d("\ud83d\udd34CacheType --> ", "from API")
            // Runs only after a successful parse and emit, so bad JSON is never cached; type is
            // passed as is, even when null.
            store?.storeWeekDefault(response, type, expiryMillis)
        }.onFailure { t ->
            val exception = Exception(t)
            exception.message
            Objects.toString(response)
            Sentry.withScope { scope -> scope.setExtra("jsonObject", response.toString()); Sentry.captureException(exception) }
            throw BaseRepository.o(t)
        }
    }
}
