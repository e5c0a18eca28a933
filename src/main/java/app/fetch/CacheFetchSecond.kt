/*
 * Emits a single ResponseModel into a flow collector. It reads the WeekDataAccess entry for
 * cacheType when caching is allowed and calls remoteCall otherwise. After a remote result is
 * parsed and emitted, its raw JSON is stored back under cacheType and cacheTime. Exceptions on the
 * cache side are logged and lead to the network path. Any Throwable on the network path is
 * reported to Sentry with the response text, then thrown as whatever BaseRepository.o returns for
 * it.
 */
package app.fetch

import io.sentry.Sentry
import android.util.Log
import app.base.ui.WeekDataAccess
import app.base.ui.BaseRepository
import app.compose.AppTextUtils
import app.prefs.CacheType
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CacheFetchSecond(
    private val cacheStore: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheTime: Long,
    private val remoteCall: suspend () -> JsonObject,
    private val errorMapper: BaseRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        if (emitFromCache(collector)) return
        try {
            fetchFromRemote(collector)
        } catch (t: Throwable) { throw BaseRepository.o(t) }
    }

    // Emits the cached response when caching applies and an entry exists; returns true if it did.
    private suspend fun emitFromCache(
        collector: FlowCollector<Any?>,
    ): Boolean {
        try {
            // With the store and cacheType set and forceRefresh null or false, the lookup runs.
            // With forceRefresh true or either value null, it logs and returns false. The null
            // checks also smart-cast both values to non-null inside the block.
            if (!(((cacheStore == null) || (forceRefresh == true)) || (cacheType == null))) {
                if (cacheStore.hasWeek(cacheType)) {
                    Log.d("\uD83D\uDD34CacheType --> ", "from cache cacheType.name" + cacheType.name)
                    val cache = WeekDataAccess.fetchWeekDefault(cacheStore, cacheType, cacheTime)
                    if (cache != null) {
                        delay(250L)
                        val type = object : TypeToken<ResponseModel<Any>>() {}.type
                        // The captured type from the TypeToken subclass makes Gson parse into
                        // ResponseModel with untyped payload values.
                        val fromCache: ResponseModel<Any> = Gson().fromJson<ResponseModel<Any>>(cache, type)
                        collector.emit(fromCache)
                        return true
                    }
                }
            } else {
                Log.d("\uD83D\uDD34CacheType --> ", "cache expire ${cacheType?.name}")
            }
            return false
        } catch (e: CancellationException) {
            // Cancellation has to propagate, because the generic catch below would otherwise
            // swallow it and start a remote call.
            throw e
        } catch (e: Exception) {
            // Any other Exception, such as unparsable cached JSON, is reported and falls back to the
            // remote fetch.
            AppTextUtils.logException(e,"exception",e)
            return false
        }
    }

    private suspend fun fetchFromRemote(collector: FlowCollector<Any?>) {
        val remoteMutation = remoteCall()
        try {
            val type = object : TypeToken<ResponseModel<Any>>() {}.type
            val remoteMutationEmit: ResponseModel<Any> = Gson().fromJson<ResponseModel<Any>>(remoteMutation, type)
            // Emitting comes before the store write, so a failed write after delivery is still
            // reported and rethrown.
            collector.emit(remoteMutationEmit)
            Log.d("\uD83D\uDD34CacheType --> ", "from API")
            if (cacheStore != null) {
                // The unparsed JsonObject is what gets stored, and cacheType is passed as it is
                // even when null.
                WeekDataAccess.storeWeekDefault(
                    cacheStore,
                    remoteMutation,
                    cacheType,
                    cacheTime,
                )
            }
        } catch (e: Throwable) {
            val reportException = Exception(e).apply { message }
            remoteMutation.toString()
            Sentry.withScope { scope -> scope.setExtra("jsonObject", remoteMutation.toString()); Sentry.captureException(reportException) }
            throw e
        }
    }
}
