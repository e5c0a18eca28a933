/*
 * Emits one parsed response into a flow and serves a stored copy when it can. When a store and
 * cache type are present, no refresh is forced and an entry exists, the cached JSON is parsed with
 * ArticleResponseTypeToken and emitted after 250 ms, and the function returns. Otherwise the API
 * JSON is parsed with ArticleResponseType, emitted and then stored.
 */
package app.fetch

import android.util.Log
import app.compose.AppTextUtils
import app.base.ui.WeekDataAccess
import app.base.ui.BaseRepository
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import io.sentry.Sentry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cache-first strategy for JsonObject responses
 */
suspend fun <T> FlowCollector<T>.cacheFirstFlowTyped(
    cacheStore: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheExpiryMs: Long,
    apiCall: suspend () -> JsonObject
) {
    // Any failure other than cancellation while reading the cache is reported and swallowed, so control falls through to
    // the API call.
    try {
        if (cacheStore == null || forceRefresh == true || cacheType == null) {
            Log.d("🔴CacheType --> ", "cache expire " + cacheType?.name)
        } else if (cacheStore.hasWeek(cacheType)) {
            Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
            val cachedJson = WeekDataAccess.fetchWeekDefault(
                cacheStore,
                cacheType,
                cacheExpiryMs
            )
            // A null fetch skips the emit and the return, so the API is called next.
            if (cachedJson != null) {
                delay(250)
                val response: T = Gson().fromJson(
                    cachedJson,
                    ArticleResponseTypeToken().getType()
                )
                // This emit runs inside the try, so a non-cancellation exception from the
                // collector is logged and followed by the API call.
                emit(response)
                return
            }
        }
    } catch (e: CancellationException) {
        // Cancellation during delay or emit is rethrown; without this the generic catch would
        // swallow it and the network call would run anyway.
        throw e
    } catch (e: Exception) {
        AppTextUtils.logException(e, "exception", e)
    }

    val apiResponse = try {
        apiCall()
    } catch (t: Throwable) {
        // The mapped error is rethrown before anything is emitted or cached.
        throw BaseRepository.mapError(t)
    }

    try {
        val response: T = Gson().fromJson(
            apiResponse,
            ArticleResponseType().getType()
        )
        emit(response)
        Log.d("🔴CacheType --> ", "from API")

        // Caching happens only after emit succeeds, so a failed parse or emit leaves the store
        // unchanged.
        cacheStore?.let {
            WeekDataAccess.storeWeekDefault(
                it,
                apiResponse,
                cacheType,
                cacheExpiryMs
            )
        }
    } catch (t: Throwable) {
        val exception = Exception(t)
        exception.message
        apiResponse.toString()
        // The raw JSON goes to Sentry as an extra before the error is mapped and rethrown.
        Sentry.withScope { scope -> scope.setExtra("jsonObject", apiResponse.toString()); Sentry.captureException(exception) }
        throw BaseRepository.mapError(t)
    }
}
