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
 * Emits at most one value: the decoded cached entry if usable, otherwise the decoded API response.
 */
internal fun cacheFirstListFetchFlow(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheExpiry: Long,
    apiCall: suspend () -> JsonObject,
    errorFactory: BaseRepository
): Flow<Any> = flow {
    // Cache read and decode errors are logged and swallowed, so the API is still tried.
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
            val list: Any = Gson().fromJson(cachedData, BooleanMapResponseType().type)

            emit(list)
            // Ends the flow after a cache hit so the API is not called too.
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
            val list: Any = Gson().fromJson(freshData, BooleanMapResponseTypeToken().type)

            emit(list)

            Log.d("🔴CacheType --> ", "from API")
            // Runs only after decoding and emitting succeeded, so an undecodable response is never
            // stored.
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
        // Failures from the API call or decoding, including the rethrow above, all leave through
        // BaseRepository.o.
        throw BaseRepository.o(e)
    }
}
