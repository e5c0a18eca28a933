/*
 * Wraps a suspend API call in a cold Flow that emits one Gson-parsed T on success. The value comes
 * from the cache instead when a cache, a cacheType and no forced refresh are given and an entry
 * exists for cacheId. Calls that pass no cache always reach the API and store nothing.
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
inline fun <reified T> BaseRepository.cacheFirstProductFlow(
    cache: WeekDataAccess? = null,
    forceRefresh: Boolean? = null,
    cacheType: CacheType? = null,
    cacheId: Long = 0L,
    noinline apiCall: suspend () -> JsonObject
): Flow<T> = flow {

    try {
        if(cache == null || forceRefresh == true || cacheType == null ){
            Log.d("🔴CacheType --> ","cache expire ${cacheType?.name}")
        }else{
            if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ","from cache cacheType.name${cacheType.name}")
                cache.fetchWeekDefault(cacheType,cacheId)?.let { data ->
                    delay(250)
                    // The anonymous TypeToken subclass captures T with its generic arguments,
                    // which works because T is reified and the function is inlined.
                    emit(Gson().fromJson<T>(data, object : TypeToken<T>() {}.type))
                    return@flow
                }
            }
        }
    }catch (e: Exception){
        // Cancellation is rethrown; any other cache error is logged, and the API is called
        // instead.
        if (e is CancellationException) throw e
        AppTextUtils.logException(e, "exception", e)
    }

    try {

        val response = apiCall()
            try {
                emit(Gson().fromJson<T>(response, object : TypeToken<T>() {}.type))
                Log.d("🔴CacheType --> ","from API")
                cache?.storeWeekDefault(response, cacheType,cacheId)
            } catch (e: Throwable) {
                // The raw response is attached to the Sentry report before the error goes on to
                // mapException.
                Sentry.withScope { scope -> scope.setExtra("jsonObject", response.toString()); Sentry.captureException(Exception(e)) }
                throw e
            }
    } catch (e: Throwable) {
        throw BaseRepository.mapException(e)
    }

}
