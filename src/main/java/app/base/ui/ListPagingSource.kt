/*
 * Paging source that loads pages of 12 items keyed by a 1-based page number and parses each JSON
 * response into a ResponseListModel through the supplied reflective type. When both a cache key
 * and a WeekDataAccess are present it reads pages from that store. Otherwise it calls
 * request(page, 12), stores the raw JSON in the cache if one exists, and builds the page from the
 * parsed data. A page has a next key only when the response's pagination reports a next link.
 */
package app.base.ui

import app.prefs.CacheType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.models.ResponseListModel
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException

class ListPagingSource<T : Any> internal constructor(
    private val responseType: Type,
    private val request: suspend (Int, Int) -> JsonObject,
) : PagingSource<Int, T>() {
    private val offset: Long = 0L
    private val cache: WeekDataAccess? = null
    private val cacheKey: CacheType? = null

    /**
     * With no refresh key, a refresh restarts from page 1 rather than near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> =
        run {
            val pageIndex = params.key ?: 1
            val weekKey = cacheKey
            val cacheAccess = cache
            if (weekKey != null && cacheAccess != null) {
                try {
                    // A missing week or a missing cached page yields an empty page with no keys,
                    // which ends loading in both directions.
                    if (cacheAccess.hasWeek(weekKey)) {
                        val cachedJson =
                            cacheAccess.fetchWeek(weekKey, offset, pageIndex, 12)
                        if (cachedJson != null) {
                            val cachedResponse: ResponseListModel<T> =
                                Gson()
                                    .fromJson(cachedJson, responseType)

                            val cachedData = cachedResponse.data
                            // The elvis falls back to links.next only when pagination.next is
                            // null, not when it is empty. For example, page 3 with a non-empty
                            // next gives keys 2 and 4, and page 1 always gets prevKey null.
                            val cachedNext =
                                cachedResponse.pagination?.next ?: cachedResponse.pagination?.links?.next
                            val cachedNextPage =
                                if (!cachedNext.isNullOrEmpty()) {
                                    pageIndex + 1
                                } else {
                                    null
                                }

                            LoadResult.Page<Int, T>(
                                ArrayList(cachedData ?: ArrayList()),
                                if (pageIndex == 1) null else pageIndex - 1,
                                cachedNextPage,
                            )
                        } else {
                            LoadResult.Page<Int, T>(
                                ArrayList(),
                                null,
                                null,
                            )
                        }
                    } else {
                        LoadResult.Page<Int, T>(
                            ArrayList(),
                            null,
                            null,
                        )
                    }
                } catch (e: IOException) {
                    // On the cached path only IOException becomes an error result; other
                    // exceptions propagate out of load.
                    LoadResult.Error<Int, T>(e)
                }
            } else {
                fetchPage(request, pageIndex)
            }
        }

    suspend fun fetchPage(
        request: suspend (Int, Int) -> JsonObject,
        pageIndex: Int,
    ) =
        try {
            val jsonArray = request(pageIndex, 12)
            // The raw JSON is stored before parsing, so a response that later fails to parse is
            // still written to the cache.
            cache?.storeWeek(
                jsonArray,
                cacheKey,
                offset,
                pageIndex,
                12,
            )
            val response: ResponseListModel<T> =
                Gson()
                    .fromJson(
                        jsonArray,
                        responseType,
                    )
            response.toString()
            val model = response
            // As in the cached path, either pagination.next or links.next marks another page.
            val hasNext = !(model.pagination?.next ?: model.pagination?.links?.next).isNullOrEmpty()
            val model2 = response
            val data = model2.data
            LoadResult.Page<Int, T>(
                ArrayList(data ?: ArrayList()),
                if (pageIndex == 1) null else pageIndex - 1,
                if (hasNext) pageIndex + 1 else null,
            )
        } catch (e: IOException) {
            LoadResult.Error<Int, T>(e)
        } catch (e: Exception) {
            // Cancellation is rethrown so the paging coroutine stops normally; any other failure,
            // such as a Gson parse error, becomes an error result.
            if (e is CancellationException) throw e
            LoadResult.Error<Int, T>(e)
        }
}
