/*
 * Emits one ResponseModel<ProductsCategory> per collection, preferring a stored week entry for
 * cacheType and falling back to fetchBlock. A fetched JsonObject is parsed and emitted, then saved
 * with the same cacheType and cacheTime so a later collection without forceRefresh can read it
 * back. Cancellation passes through the cache stage untouched.
 */
package app.fetch

import app.compose.AppTextUtils
import io.sentry.Sentry
import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun cacheFirstPageFlow(
    cacheStore: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheTime: Long,
    fetchBlock: suspend () -> JsonObject,
    errorHandler: BaseRepository
): Flow<ResponseModel<ProductsCategory>> {
    val x ="🔴CacheType"+" --> "
    return flow<ResponseModel<ProductsCategory>> {

        // search value in cache
        try {
            if (cacheStore == null || forceRefresh == true || cacheType == null) {
                Log.d(x , "cache expire "+cacheType?.name )
            } else if (cacheStore.hasWeek(cacheType)) {
                Log.d(x , "from cache cacheType.name"+cacheType.name )
                cacheStore.fetchWeekDefault(cacheType, cacheTime)?.let {
                    // The 250 ms delay runs only before a cached emit, never before a server
                    // result.
                    delay(250L)
                    emit(Gson().fromJson(it,CartStatusResponseTypeToken().type))
                    // Returning here skips fetchBlock and the write-back.
                    return@flow
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other cache errors are logged and the server fetch still runs.
            AppTextUtils.logException(e, "exception")
        }

        try {
            // fetch data from server
            val fetchData = fetchBlock()
            try {
                emit(Gson().fromJson(fetchData, CartStatusResponseType().type))


                Log.d(x  , "from API" )

                cacheStore?.storeWeekDefault(fetchData, cacheType, cacheTime)
            } catch (e: Throwable) {
                // The raw JSON is attached as a scoped extra to the Sentry event, then the error
                // is rethrown to be mapped.
                Sentry.withScope { scope -> scope.setExtra("jsonObject", fetchData.toString()); Sentry.captureException(Exception(e)) }
                throw e
            }
        } catch (e: Throwable) {
            // Exception handler
            throw BaseRepository.mapError(e)
        }
    }
}
