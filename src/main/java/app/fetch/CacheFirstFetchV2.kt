package app.fetch

import android.util.Log
import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.compose.AppTextUtils
import app.core.ErrorReport
import app.prefs.CacheType
import com.google.gson.reflect.TypeToken
import com.google.android.gms.internal.mlkit_vision_common.o
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.ProductsCategory
import io.sentry.Sentry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

/**
 * Same flow as cacheFirstFetch, but cached and API data are parsed as ProductsCategory.
 */
suspend fun FlowCollector<Any?>.cacheFirstFetchV2(
    cache: WeekDataAccess?,
    forceRefresh: Boolean?,
    cacheType: CacheType?,
    cacheDuration: Long,
    apiCall: suspend () -> JsonObject,
    errorHandler: BaseRepository,
) {
    // cache गहे तो तब कब्री से फेच करेगा
    try {
        // A null cache or cacheType, or forceRefresh true, goes straight to the API. A null
        // forceRefresh counts as false.
        if (cache == null || forceRefresh == true || cacheType == null) {
            // api hit
            Log.d("🔴CacheType --> ", "cache expire ${cacheType?.name}")
        } else {
            val hasWeek = cache.hasWeek(cacheType)
            if (hasWeek) {
                Log.d("🔴CacheType --> ", "from cache cacheType.name" + cacheType.name)
                // A null entry, or an exception such as a parse failure, falls through to the API
                // call.
                val data = cache.fetchWeekDefault(cacheType, cacheDuration)
                data?.let {
                    delay(250)
                    val response = Gson().fromJson<Any>(data, object : TypeToken<ProductsCategory>(){}.type)
                    emit(response)
                    return
                }
            }
        }
    } catch (e: Exception) {
        AppTextUtils.logException(e, "exception", e)
    }

    // api hit क्र
    runCatching {
        apiCall.invoke()
    }.fold(
        onSuccess = {
            try {
                val responseDto = Gson().fromJson<Any>(it, object : TypeToken<ProductsCategory>(){}.type)
                emit(responseDto)
                Log.d("🔴CacheType --> ", "from API")
                // The store runs only after a successful emit. A null cache skips it.
                cache?.storeWeekDefault(it, cacheType, cacheDuration)

            } catch (e: Throwable) {
                val exception = Exception(e)
                exception.message
                val bodyColumnValue =
                    Objects.toString(it)
                Sentry.withScope {
                    marker = errorReportGson.toJson(
                        ErrorReport(
                            customError = bodyColumnValue,
                            exception = exception
                        )
                    )
                }
                // Failures are reported with the raw body first and then rethrown through
                // BaseRepository.o.
                throw BaseRepository.o(e)
            }
        },
        onFailure = {
            throw BaseRepository.o(it)
        }

    )
}
