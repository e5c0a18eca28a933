/*
 * Emits one ResponseModel<BaseModel> per call, taken from the week cache when allowed and present,
 * else fetched through apiCall. A cache hit is parsed, emitted after a delay and ends the call; a
 * skipped cache, a null entry or a failed read or parse leads to the network call. The network
 * response is parsed, emitted and then stored under cacheType and cacheDuration; failures there
 * are sent to Sentry and rethrown through BaseRepository.o.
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
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import io.sentry.Sentry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CachedResponseFlowCopy(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val apiCall: suspend () -> JsonObject?,
    private val errorHandler: BaseRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Set just before emitting cached data, so an exception thrown by the downstream collector
        // is rethrown instead of starting a network fetch.
        var emittingCached = false
        try {
            if (cache == null || forceRefresh == true || cacheType == null) {
                Log.d("🔴CacheType --> ","cache expire ${cacheType?.name}")
            } else if (cache.hasWeek(cacheType)) {
                Log.d("🔴CacheType --> ","from cache cacheType.name${cacheType.name}")
                val cachedData = cache.fetchWeekDefault(cacheType, cacheDuration)
                if (cachedData != null) {

                    delay(250)
                    // JSON fields that BaseModel does not declare are ignored by Gson.
                    val `typeof` = object : TypeToken<ResponseModel<BaseModel>>() {}.type
                    val parsedCached: ResponseModel<BaseModel> = Gson().fromJson(cachedData, `typeof`)
                    emittingCached = true
                    collector.emit(parsedCached)  // Emit cached data
                    return
                }
            }
        } catch (e: Exception) {
            // Cancellation and collector failures propagate; other errors, such as a failed read
            // or parse, are logged and the code goes on to the network call.
            if (emittingCached || e is CancellationException) throw e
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
            val `typeof` = object : TypeToken<ResponseModel<BaseModel>>() {}.type
            collector.emit(Gson().fromJson(networkResponse, `typeof`))  // Emit the network response
            Log.d("🔴CacheType --> ","from API")
            // Reached only after emit returns, so a response that failed to parse or emit is never
            // cached.
            cache?.storeWeekDefault(networkResponse, cacheType, cacheDuration)  // Cache the response if needed
        } catch (e: Throwable) {
            val failure = try {
                val logException = Exception(e).apply {
                    this.message
                    // Convert JsonObject to string
                    networkResponse.toString()
                }


                // A null networkResponse makes the !! throw; that throwable, not e, becomes the
                // failure rethrown below.
                Sentry.withScope { scope -> scope.setExtra("jsonObject", networkResponse!!.toString()); Sentry.captureException(logException) }
                e
            } catch (reportFailure: Throwable) {
                reportFailure
            }
            throw BaseRepository.o(failure)  // Rethrow mapped after logging
        }
    }
}
