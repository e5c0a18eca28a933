/*
 * Produces a one-value flow of T that prefers week data cached under cacheType and otherwise calls
 * the API. A cache hit is parsed with the CacheFirstType token, emitted after a 250 ms pause, and
 * ends the flow. A miss, a null cached value or a cache error falls through to apiCall. The API
 * JSON is parsed with the ApiResultType token, emitted, and only then stored, so a failed parse
 * never reaches the cache. Parse failures go to Sentry with the raw JSON, and every failure of the
 * API part leaves as BaseRepository.o(e).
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

class CacheFirstFlow2<T : Any>(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonObject,
    private val resultFactory: BaseRepository,
) {
    fun asFlow(): Flow<T> = flow {
        try {
            // Any one of these three conditions skips the cache read entirely.
            if (cache == null || forceRefresh == true || cacheType == null) Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
            else {
                if (cache.hasWeek(cacheType)) {
                    Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType?.name)
                    cache.fetchWeekDefault(cacheType, cacheDuration)?.let {
                        delay(250)
                        emit(
                            Gson()
                                .fromJson<T>(it, CacheFirstType<T>().type)
                        )
                        return@flow
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation must propagate so the collector stops; any other cache failure is only
            // logged, and the API is tried next.
            if (e is CancellationException) throw e
            AppTextUtils.logException(e, "exception", e)
        }
        try {
            val dataJson = apiCall()
            try {
                val result = Gson()
                    .fromJson<T>(dataJson, ApiResultType<T>().type)
                emit(result)
                Log.d("🔴CacheType --> ", "from API")
                cache?.storeWeekDefault(dataJson, cacheType, cacheDuration)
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
