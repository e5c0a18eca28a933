/*
 * Emits one untyped ResponseModel per call, taken from the week cache when allowed and present,
 * otherwise from apiCall. A cache hit ends the call; a skipped cache, a null entry or a cache
 * error falls through to the network call. The network result is emitted, then stored under
 * cacheType and cacheDuration.
 */
package app.fetch

import android.util.Log
import app.base.ui.WeekDataAccess
import app.base.ui.BaseRepository
import app.compose.AppTextUtils
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import io.sentry.Sentry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CachedResponseFlow(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonObject?,
    private val errorHandler: BaseRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        try {
            // The cache is bypassed when there is no cache, a forced refresh or no cacheType; a
            // null forceRefresh counts as not forced.
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ","cache expire ${cacheType?.name}")
            } else if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ","from cache cacheType.name${cacheType.name}")
                // A null result falls through to the network call below.
                val cachedData = cache.fetchWeekDefault(cacheType, cacheDuration)
                if (cachedData != null) {

                    delay(250)
                    // With Any as the payload type, Gson builds the data as maps, lists and
                    // primitives, not a model class.
                    val `typeof` = object : TypeToken<ResponseModel<Any>>() {}.type
                    collector.emit(Gson().fromJson(cachedData, `typeof`))  // Emit cached data
                    return
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it is not swallowed; any other failure here, even one
            // thrown by the collector while emitting cached data, is only logged, and the network
            // call runs.
            if (e is CancellationException) throw e
            e.apply {
                AppTextUtils.logException(this, "exception", this)
            }
        }

        // If no cache or forceRefresh is true, make the network call:

        val networkResponse = try {
            apiCall()  // This is where the actual network call happens
        } catch (e: Throwable) {
            throw BaseRepository.o(e)  // Map call errors
        }

        try {
            val `typeof` = object : TypeToken<ResponseModel<Any>>() {}.type
            collector.emit(Gson().fromJson(networkResponse, `typeof`))  // Emit the network response
            Log.d("🔴CacheType --> ","from API")
            // Runs only after emit returns, so a response that failed to parse or emit is never
            // stored.
            cache?.storeWeekDefault(networkResponse, cacheType, cacheDuration)  // Cache the response if needed
        } catch (e: Throwable) {
            val failure = try {
                val logException = Exception(e).apply {
                    this.message
                    // Convert JsonObject to string
                    networkResponse.toString()
                }

                
                // If networkResponse is null, the !! throws here and that throwable replaces e as
                // the failure passed on.
                Sentry.withScope { scope -> scope.setExtra("jsonObject", networkResponse!!.toString()); Sentry.captureException(logException) }
                e
            } catch (reportFailure: Throwable) {
                reportFailure
            }
            throw BaseRepository.o(failure)  // Rethrow mapped after logging
        }
    }
}
