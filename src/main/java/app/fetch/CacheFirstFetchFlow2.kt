package app.fetch

import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.compose.AppTextUtils
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.sentry.Sentry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits at most one value: the decoded cache entry when one is usable, otherwise the decoded API
 * response.
 */
internal fun cacheFirstFetchFlow(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheExpiry: Long,
    apiCall: suspend () -> JsonObject,
    errorFactory: BaseRepository
): Flow<Any> = flow {
    // Any exception other than cancellation while reading or decoding the cache is only logged, so a bad entry falls
    // through to the API call.
    try {
        // Check cache for a stored response
        val cachedData = if (cache == null || forceRefresh == true || cacheType == null) {
            Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
            null
        } else {
            if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name${cacheType.name}")
                cache.fetchWeekDefault(cacheType, cacheExpiry)
            } else null
        }

        if (cachedData != null) {
            delay(250)
            // Decode the cached response
            val result: Any = Gson().fromJson(cachedData, CachedResultTypeToken().type)

            emit(result)
            // Returning here keeps the API from being called after a cache hit.
            return@flow
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppTextUtils.logException(e, "exception", e)
    }

    // Fetch from API if the cache has no usable entry
    try {
        val freshData: JsonObject = apiCall.invoke()

        try {
            // Decode the API response
            val result: Any = Gson().fromJson(freshData, FreshResultTypeToken().type)
            emit(result)

            Log.d("🔴CacheType --> ", "from API")
            // Storing comes after decoding, so a response that fails to decode is never cached.
            cache?.storeWeekDefault(freshData, cacheType, cacheExpiry)
        } catch (e: Throwable) {
            // Report the failure together with the response, then rethrow
            val exception = Exception(e)
            exception.message
            freshData.toString()
            Sentry.withScope { scope ->
                scope.setExtra("jsonObject", freshData.toString())
                Sentry.captureException(exception)
            }

            throw e
        }
    } catch (e: Throwable) {
        // Every failure from the call or the decoding, including the rethrow above, leaves through
        // BaseRepository.o.
        throw BaseRepository.o(e)
    }
}
