/*
 * Emits a single T, read from the week cache for cacheType when one is usable and otherwise
 * fetched through apiCall. The cached string and the API JSON are turned into T with the
 * CacheFirstAltType and ApiResultAltType tokens respectively. On a cache hit the flow pauses 250
 * ms, emits, and returns without any network call. After a successful API emit, the raw JSON is
 * written back with the same cacheType and cacheDuration. Parsing errors are sent to Sentry with
 * the JSON and then converted by BaseRepository.o.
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
import java.util.Objects
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CacheFirstFlowAlt2<T : Any>(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonObject,
    private val resultFactory: BaseRepository,
) {
    fun asFlow(): Flow<T> = flow {
        try {
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            } else {
                if (cache.hasWeek(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType?.name)
                    cache.fetchWeekDefault(cacheType, cacheDuration)?.let {
                        delay(250)
                        emit(Gson().fromJson<T>(it, CacheFirstAltType<T>().type))
                        return@flow
                    }
                }
            }
        } catch (e: CancellationException) {
            // This is caught before the general Exception branch, so cancellation is rethrown
            // instead of being logged and turned into an API call.
            throw e
        } catch (e: java.lang.Exception) {
            AppTextUtils.logException(e, "exception", e)
        }

        try {
            val dataJson = apiCall()
            try {
                val result = Gson()
                    .fromJson<T>(dataJson, ApiResultAltType<T>().type)

                emit(result)
                Log.d("🔴CacheType --> ", "from API")
                cache?.storeWeekDefault(dataJson, cacheType, cacheDuration) // Store in cache if successful

            } catch (e: Throwable) {
                // Report the failing response before rethrowing
                val exception = Exception(e)
                exception.message
                Objects.toString(dataJson)
                Sentry.withScope { scope -> scope.setExtra("jsonObject", dataJson.toString()); Sentry.captureException(exception) }
                throw e
            }
        } catch (e: Throwable) {
            throw BaseRepository.o(e)
        }
    }
}
