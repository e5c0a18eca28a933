/*
 * Emits one parsed BaseModel into a flow, preferring cached JSON and otherwise calling the API.
 * The cache is read only when a cache and a cache type are given, no refresh is forced and the
 * cache reports an entry; non-null cached data is parsed after a short delay, emitted, and the
 * function returns. Otherwise the API JSON is parsed, emitted and then stored in the cache, and
 * parse or emit failures are sent to Sentry with the raw JSON before being rethrown through
 * BaseRepository.o.
 */
package app.fetch

import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.compose.AppTextUtils
import app.prefs.CacheType
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.BaseModel
import io.sentry.Sentry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

suspend fun FlowCollector<Any?>.cacheFirstFetch(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    apiCall: suspend () -> JsonObject,
    errorHandler: BaseRepository,
) {
    // Set just before the cached value is emitted, so that a failure from that point on is
    // rethrown instead of being followed by a second emission from the API.
    var emitting = false
    // cache गहे तो तब कब्री से फेच करेगा
    try {
        if (cache == null || forceRefresh == true || cacheType == null) {
            // api hit
            Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
        } else {
            val hasWeek = cache.hasWeek(cacheType)
            if (hasWeek) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                val data = cache.fetchWeekDefault(cacheType, cacheDuration)
                data?.let {
                    delay(250)
                    val response = Gson().fromJson<Any>(data, object : TypeToken<BaseModel>(){}.type)
                    emitting = true
                    emit(response)
                    return
                }
            }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that a cancelled collector does not go on to trigger an API
        // call.
        if (emitting || e is CancellationException) throw e
        AppTextUtils.logException(e, "exception", e)
    }

    // api hit क्र
    runCatching {
        apiCall.invoke()
    }.fold(
        onSuccess = {
            try {

                val responseDto = Gson().fromJson<Any>(it, object : TypeToken<BaseModel>(){}.type)
                emit(responseDto)
                Log.d("🔴CacheType --> ", "from API")
                cache?.storeWeekDefault(it, cacheType, cacheDuration)

            } catch (e: Throwable) {
                val exception = Exception(e)
                exception.message
                val bodyColumnValue =
                    Objects.toString(it)
                Sentry.withScope { scope -> scope.setExtra("jsonObject", bodyColumnValue); Sentry.captureException(exception) }
                throw BaseRepository.o(e)
            }
        },
        onFailure = {
            throw BaseRepository.o(it)
        }
    )
}
