/*
 * Builds a cold Flow that emits one value of type T, parsed with Gson from either a cached entry
 * or apiCall's JsonObject response. Failures while reading the cache are logged and the API is
 * called instead. Failures on the API side are rethrown through BaseRepository.mapException.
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
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the cached value for [cacheType] when one is stored, otherwise calls [apiCall],
 * emits its parsed result and stores the response in [cache].
 */
inline fun <reified T> BaseRepository.cacheFirstFetchFlow(
    cache: WeekDataAccess? = null,
    forceRefresh: Boolean? = null,
    cacheType: CacheType? = null,
    cacheId: Long = 0L,
    noinline apiCall: suspend () -> JsonObject
): Flow<T> = flow {
    try {
        // forceRefresh skips only this read; when cache is given, the fresh response is still
        // stored below.
        if(cache == null || forceRefresh == true || cacheType == null ){
            Log.d("🔴CacheType --> ","cache expire ${cacheType?.name}")
        }else{
            if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ","from cache cacheType.name${cacheType.name}")
                // A null entry for cacheId falls through to the API call.
                cache.fetchWeekDefault(cacheType,cacheId)?.let { data ->
                    delay(250)
                    emit(Gson().fromJson<T>(data, object : TypeToken<T>() {}.type))
                    return@flow
                }
            }
        }
    }catch (e: CancellationException){
        // Rethrown so that cancelling the collector is not swallowed as a cache error.
        throw e
    }catch (e: Exception){
        AppTextUtils.logException(e, "exception", e)
    }
    try {
          val  response = apiCall.invoke()
            try {
                emit(Gson().fromJson<T>(response, object : TypeToken<T>() {}.type))
                Log.d("🔴CacheType --> ","from API")
                // Stored only after parsing and emitting succeed, so a response Gson cannot read
                // is never cached.
                cache?.storeWeekDefault(response, cacheType,cacheId)

            } catch (e: Throwable) {
                Sentry.withScope { scope -> scope.setExtra("jsonObject", response.toString()); Sentry.captureException(Exception(e)) }
                throw e
            }

    } catch (e: Throwable) {
        throw BaseRepository.mapException(e)
    }
}
