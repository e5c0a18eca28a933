/*
 * Runs the shared cachedFetchFlow for the verify-code request, parsing into LoginModel. Unlike the
 * login flow, its collector is typed LoginModel, so callers receive the parsed model directly.
 */
package app.fetch

import app.base.ui.BaseRepository
import app.base.ui.WeekDataAccess
import app.prefs.CacheType
import com.elmerio.models.LoginModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the verify-code response once: from the cache when it holds a fresh entry, otherwise from
 * request, whose response is then stored.
 */
class VerifyCodeCachedFlow(
    private val cache: WeekDataAccess?,
    private val forceRefresh: Boolean?,
    private val cacheType: CacheType?,
    private val cacheDuration: Long,
    private val request: suspend () -> JsonObject,
    private val repository: BaseRepository,
) {
    suspend fun collect(collector: FlowCollector<LoginModel>) {
        // The parse type and the collector type are both LoginModel.
        cachedFetchFlow<LoginModel>(collector, cache, forceRefresh, cacheType, cacheDuration, request, repository)
    }
}
