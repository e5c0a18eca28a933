package app.fetch

import app.prefs.NotificationSource
import app.prefs.CacheType
import app.base.ui.BaseRepository
import app.base.ui.ListPagingSource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elmerio.models.AdModel
import com.elmerio.models.ArticleModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.Comment
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderRating
import com.elmerio.models.Page
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import com.elmerio.models.SendCommentResponse
import com.google.gson.reflect.TypeToken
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
    fun fetchStore(forceRefresh: Boolean): CartFlow<*> {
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
        return cacheFirstProductFlow<ResponseListModel<StoreCategory>>(
            cache,
            forceRefresh,
            cacheType,
            0L
        ) { storeService.getStoreWithLocalizedInfo(currentLang) }
    }

    /**
     * Passes null instead of a refresh flag, so callers have no way to force a refresh here.
     */
    /** One page of the store's top categories (12 a page), after skipping offset pages. */
    fun getCategoriesList(offset: Int): Flow<ResponseListModel<StoreCategory>> =
        cacheFirstProductFlow { storeService.fetchCategoriesList(offset + 1, 12) }

    /** The first page of top categories for the shell's categories bar; nothing here is cached, so forceRefresh changes nothing. */
    fun getHomeElements(forceRefresh: Boolean): Flow<ResponseListModel<StoreCategory>> = getCategoriesList(0)

    /** The schema of the store that a preview code (from its QR) stands for. */
    fun getStorePreview(code: String): Flow<ResponseModel<SchemaModel>> =
        cacheFirstProductFlow { storeService.getStorePreview(code) }

    fun fetchStoreInfo(): CartFlow<*> {
        return CartFlow( flow<Any>{
        CachedResponseFlow(
                cache,
                null,
                CacheType.STORE_INFO,
                0L,
            { storeService.getStoreInfo() },
            this@StoreRepository2
        )(this)
    }, 10)
    }

    /**
     * The store's notifications, always from the API.
     */
    fun getStoreNotifications(): Flow<ResponseListModel<Notification>> =
        cacheFirstProductFlow { NoArgFetchContinuation(this).fetch() }

    // Uncached request: no cache, no refresh flag and no cache type are passed
    fun updatePage(pageId: String, text: String): Flow<ResponseModel<SendCommentResponse>> =
        cacheFirstProductFlow { storeService.updatePage(pageId, text) }

    fun getStoreRatings(): Flow<ResponseListModel<OrderRating>> =
        cacheFirstProductFlow { storeService.getStoreRatings() }

    fun fetchOrderRatingDetails(orderId: Long): Flow<ResponseModel<OrderDetailsRating>> =
        cacheFirstProductFlow { storeService.fetchOrderRatingDetails(orderId) }

    fun getBlogs(): Flow<ResponseModel<CustomBlogsModel>> =
        cacheFirstProductFlow { storeService.getBlogs() }

    fun getArticleById(articleId: String): Flow<ResponseModel<ArticleModel>> =
        cacheFirstProductFlow { storeService.getArticleById(articleId) }

    /** All blog articles, 12 a page. */
    fun getCategories(): Flow<PagingData<BlogArticle>> = Pager(PagingConfig(12)) {
        ListPagingSource<BlogArticle>(object : TypeToken<ResponseListModel<BlogArticle>>() {}.type) { page, perPage ->
            storeService.getArticles(null, null, page, perPage)
        }
    }.flow

    fun getArticlesByCategory(categoryId: String): Flow<PagingData<BlogArticle>> = Pager(PagingConfig(12)) {
        ListPagingSource<BlogArticle>(object : TypeToken<ResponseListModel<BlogArticle>>() {}.type) { page, perPage ->
            storeService.getArticles(categoryId, null, page, perPage)
        }
    }.flow

    fun getArticlesByTag(tagId: String): Flow<PagingData<BlogArticle>> = Pager(PagingConfig(12)) {
        ListPagingSource<BlogArticle>(object : TypeToken<ResponseListModel<BlogArticle>>() {}.type) { page, perPage ->
            storeService.getArticles(null, tagId, page, perPage)
        }
    }.flow

    /** The home page sections, always from the API; showLoader is the caller's concern. */
    fun refreshHome(showLoader: Boolean): Flow<ResponseListModel<HomePageModel>> =
        cacheFirstProductFlow { storeService.getHome() }

    /** Always from the API: no cache type holds this list, so fromUpdate is not read. */
    fun getStoreAbout(fromUpdate: Boolean): Flow<ResponseListModel<StoreAbout>> =
        cacheFirstProductFlow { storeService.getStoreAbout() }

    /** The page's comments. */
    fun fetchPageBody(pageId: String): Flow<ResponseListModel<Comment>> =
        cacheFirstProductFlow { storeService.fetchPageComments(pageId) }

    /** The page's comments, for the all-comments screen: the same request as fetchPageBody. */
    fun PagesComments(pageId: String): Flow<ResponseListModel<Comment>> = fetchPageBody(pageId)

    /** The page itself. */
    fun fetchPageContentBody(pageId: String): Flow<ResponseModel<Page>> =
        cacheFirstProductFlow { storeService.fetchPageContent(pageId) }

    /** Always from the API: no cache type holds this model, so cache is not read. */
    fun getCustomCategories(cache: Boolean): Flow<ResponseModel<CustomCategoriesModel>> =
        cacheFirstProductFlow { storeService.getCustomCategories() }

    /** The answer is the words object itself, without an envelope. */
    fun getLanguageWords(isoCode: String, forceRefresh: Boolean): Flow<LanguageWords> =
        cacheFirstProductFlow { storeService.getLanguageWords(isoCode) }

    /** The store's ads, always from the API. */
    fun fetchAppAds(): Flow<ResponseListModel<AdModel>> =
        cacheFirstProductFlow { storeService.getAppAds() }

    /** Each payment method's key and whether the store has it enabled, always from the API. */
    fun fetchPaymentMethods(): Flow<ResponseModel<HashMap<String, Boolean>>> =
        cacheFirstProductFlow { storeService.getPaymentMethods() }
}
