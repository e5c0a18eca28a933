package app.fetch

import app.api.StoreApi
import app.base.ui.BaseRepository
import app.prefs.CacheType
import app.prefs.NotificationSource
import com.elmerio.models.BaseModel
import com.elmerio.models.BrandDetails
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseAction
import com.elmerio.models.ResponseForAuth
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

class StoreRepository(
    val productsService: StoreApi,
    private val cacheStore: NotificationSource?
) : BaseRepository() {

    /**
     * The product id is also the cache id, so each product is cached separately.
     */
    fun fetchProductDetails(
        productId: Long,
        forceRefresh: Boolean
    ): Flow<ResponseModel<ProductDetails?>> =
        cacheFirstProductFlow(cacheStore, forceRefresh, CacheType.PRODUCT_DETAILS, productId) {
            productsService.getProductDetails(productId.toString())
        }

    /**
     * No cache is passed, so every call goes to the API.
     */
    fun getProductsByCategory(
        page: Int,
        categoryId: String,
        query: String?
    ): Flow<ResponseListModel<Product?>> = cacheFirstProductFlow {
        // The page number is sent as a string.
        productsService.getProductsByCategory(page.toString(), categoryId, query)
    }

    fun searchProducts(
        query: String,
        sort: String = "",
        page: Int = 1,
        pageSize: Int = 12
    ): Flow<ResponseListModel<Product?>> = cacheFirstProductFlow {
        productsService.searchProducts(query, sort, page, pageSize)
    }

    /**
     * Cached under PRODUCT_FAVORITE with slug as the id; a true forceExpire skips the cached
     * entry.
     */
    fun fetchWithCache(slug: Long, forceExpire: Boolean): Flow<ResponseModel<Product.Favorite?>> =
        cacheFirstProductFlow(cacheStore,forceExpire,CacheType.PRODUCT_FAVORITE,slug) {
          productsService.addComment(slug)
        }


    /**
     * No cache is passed, so every comment is sent to the API.
     */
    fun addComment(
        slug: Long,
        commentText: String
    ): Flow<ResponseAction> = cacheFirstProductFlow {
        productsService.addComment(slug, commentText)
    }

    /**
     * No cache is passed, so every update reaches the API.
     */
    fun updateProfileContact(
        slug: Long, status: Long,
        countryCode: String, mobile: String, email: String
    ): Flow<ResponseForAuth?> = cacheFirstProductFlow {
        // status is passed last here, after email, unlike in this method's parameters.
        productsService.updateProfileContact(slug, countryCode, mobile, email, status)
    }

    /**
     * Sends the visitor's contact details with the product ids, to be told when they are back in
     * stock. No cache is passed.
     */
    fun notifyWhenAvailable(
        productsIds: ArrayList<Long>,
        countryCode: String,
        mobile: String,
        email: String,
        name: String
    ): Flow<ResponseModel<BaseModel>> = cacheFirstProductFlow {
        submitUserInfoCoroutine(this, countryCode, mobile, email, name, ArrayList<Any>(productsIds))
    }

    /**
     * Subscribes the signed-in user to the product (and option) coming back in stock.
     */
    fun notifyMe(
        productId: Long,
        optionsId: Long,
        countryCode: String,
        mobileNumber: String,
        email: String
    ): Flow<ResponseModel<BaseModel>> = cacheFirstProductFlow {
        NotifyProductSuspend(this, productId, countryCode, mobileNumber, email, optionsId)()
    }

    /**
     * Uploads the gift image parts; the answer carries the uploaded image's URL.
     */
    fun uploadImage(requestBuilder: MultipartBody.Builder): Flow<ResponseModel<String>> =
        cacheFirstProductFlow { UploadPartsLambda(this, requestBuilder).invoke() }

    /**
     * One page (12 items) of the brand's products.
     */
    fun getBrandProducts(brandId: String, page: Int): Flow<ResponseModel<BrandDetails>> =
        cacheFirstProductFlow { RepositoryFetchContinuation(this, brandId, page).invoke()!! }

}
