package app.fetch

import app.prefs.NotificationSource
import app.prefs.CacheType
import app.base.ui.BaseRepository
import app.ui.CartFlow
import com.elmerio.models.Notification
import com.elmerio.models.ResponseListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api.SecondaryStoreApi
import javax.inject.Inject

/**
 * Each fetch method returns a cold flow, so no request or cache read runs until the returned flow
 * is collected.
 */
class StoreRepository2 @Inject constructor(
 val storeService: SecondaryStoreApi,
 private val cache: NotificationSource
) : BaseRepository() {

    /**
     * With forceRefresh false the collector may answer from the STORE cache entry; true asks for a
     * fresh request.
     */
    fun fetchStore(forceRefresh: Boolean): CartFlow {
        return CartFlow(flow {
            CachedFetchCollectorB(
                cache,
                forceRefresh,
                CacheType.STORE,
                0L,
                { storeService.getStore() },
                this@StoreRepository2
            ).collect(this)
        }, 8)
    }

    /**
     * The cache type stays LOCALIZED_STORE whatever currentLang is; only the request receives the
     * language.
     */
    fun fetchLocalizedStore(currentLang: String, forceRefresh: Boolean): Flow<Any> {
        val cacheType = CacheType.LOCALIZED_STORE
        return flow {
            CachedFetchCollectorC(
                cache,
               forceRefresh,
               cacheType,
                0L,
                { storeService.getStoreWithLocalizedInfo(currentLang) },
                this@StoreRepository2
            ).collect(this)
        }
    }

    /**
     * Passes null instead of a refresh flag, so callers have no way to force a refresh here.
     */
    fun fetchStoreInfo(): CartFlow {
        return CartFlow( flow{
        CachedResponseFlow(
                cache,
                null,
                CacheType.STORE_INFO,
                0L,
            { storeService.getStoreInfo() },
            this@StoreRepository2
        ).collect(this)
    }, 10)
    }

    /**
     * The store's notifications, always from the API.
     */
    fun getStoreNotifications(): Flow<ResponseListModel<Notification>> =
        cacheFirstProductFlow { NoArgFetchContinuation(this).fetch() }

    // Uncached request: no cache, no refresh flag and no cache type are passed
    fun updatePage(pageId: String, text: String): Flow<Any> = flow {
        CachedFlowFetcher(
            null,
            null,
            null,
            0L,
            { storeService.updatePage(pageId, text) },
            this@StoreRepository2
        ).collect(this)
    }
}
