/*
 * Exposes the store's product, brand, comment, review, favorite and gift endpoints as Flows. Each
 * Flow is built by cacheFirstProductFlow around one call, made either on productsService or on a
 * helper given this repository. Only fetchProductDetails and fetchWithCache pass cacheStore, a
 * cacheType and an id, so only they can answer from the cache; every other method always calls the
 * network and stores nothing. Errors reach collectors already mapped by
 * BaseRepository.mapException.
 */
package app.fetch

import app.api.StoreApi
import app.base.ui.BaseRepository
import app.prefs.CacheType
import app.prefs.NotificationSource
import com.elmerio.models.BaseModel
import com.elmerio.models.Brand
import com.elmerio.models.BrandDetails
import com.elmerio.models.Comment
import com.elmerio.models.GiftModel
import com.elmerio.models.ImageModel
import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductsCategory
import com.elmerio.models.LoginModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.SpecialOffer
import kotlinx.coroutines.flow.Flow
import com.google.gson.JsonObject
import okhttp3.MultipartBody

/**
 * cacheStore may be null; then even fetchProductDetails and fetchWithCache skip the cache
 * entirely, reading nothing and storing nothing.
 */
class StoreRepository(
    val productsService: StoreApi,
    private val cacheStore: NotificationSource?
) : BaseRepository() {

    /**
     * Cached under PRODUCT_DETAILS with productId as the cache id, so product 42 has its own
     * entry. forceRefresh = true skips the read, yet the fresh response is still stored. The
     * service gets the id as the string "42".
     */
    fun fetchProductDetails(
        productId: Long,
        forceRefresh: Boolean
    ): Flow<ResponseModel<ProductDetails?>> =
        cacheFirstProductFlow(cacheStore, forceRefresh, CacheType.PRODUCT_DETAILS, productId) {
            productsService.getProductDetails(productId.toString())
        }

    /**
     * Uncached. page is sent as a string, and a null query is passed to the service as is.
     */
    fun getProductsByCategory(
        page: Int,
        categoryId: String,
        query: String?
    ): Flow<ResponseListModel<Product?>> = cacheFirstProductFlow {
        productsService.getProductsByCategory(page.toString(), categoryId, query)
    }

    /**
     * With the defaults it asks for the first 12 results with an empty sort; a null sort is also
     * accepted.
     */
    fun searchProducts(
        query: String,
        sort: String? = "",
        page: Int = 1,
        pageSize: Int = 12
    ): Flow<ProductsCategory> = cacheFirstProductFlow {
        productsService.searchProducts(query, sort, page, pageSize)
    }

    /**
     * Cached under PRODUCT_FAVORITE with slug as the cache id. forceExpire = true skips the cached
     * copy, but the fresh response is still stored.
     */
    fun fetchWithCache(slug: Long, forceExpire: Boolean): Flow<ResponseModel<Product.Favorite?>> =
        cacheFirstProductFlow(cacheStore,forceExpire,CacheType.PRODUCT_FAVORITE,slug) {
          productsService.addComment(slug)
        }


    /**
     * Uncached, so every collection of the returned flow posts the comment again.
     */
    fun addComment(
        slug: Long,
        commentText: String
    ): Flow<ResponseModel<BaseModel>> = cacheFirstProductFlow {
        productsService.addComment(slug, commentText)
    }

    /**
     * status, which comes second here, is passed last to the service, after email; keep the two
     * orders matched when changing either signature.
     */
    fun updateProfileContact(
        slug: Long, status: Long,
        countryCode: String, mobile: String, email: String
    ): Flow<ResponseModel<LoginModel>?> = cacheFirstProductFlow {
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
        // A new ArrayList<Any> holding the same ids is handed over, so the caller's own list is
        // not passed on.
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
    ): Flow<BaseModel> = cacheFirstProductFlow {
        // The helper is built with this repository and the arguments, optionsId last, then
        // invoked; the JsonObject it returns is what gets parsed as BaseModel.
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
    fun getBrandProducts(brandId: String, page: Int): Flow<BrandDetails> =
        cacheFirstProductFlow { RepositoryFetchContinuation(this, brandId, page).invoke()!! }

    /**
     * One page (12 items) of products, filtered by category and/or list type ("latest_products",
     * "most_sales"); a null filter is left out.
     */
    private fun getProductsPage(
        categoryId: String?,
        type: String?,
        sortKey: String?,
        currentPage: Int
    ): Flow<ProductsCategory> = cacheFirstProductFlow {
        // Here the page number follows sortKey, and the page size is fixed at 12.
        productsService.getProductsPage(categoryId, type, sortKey, currentPage, 12)
    }

    /**
     * This wrapper and the next two differ only in type and categoryId: "latest_products",
     * "most_sales", or a category with no type.
     */
    fun getLatestProducts(currentPage: Int, sortKey: String?): Flow<ProductsCategory> =
        getProductsPage(null, "latest_products", sortKey, currentPage)

    fun getMostSellingProducts(currentPage: Int, sortKey: String?): Flow<ProductsCategory> =
        getProductsPage(null, "most_sales", sortKey, currentPage)

    fun getCategoryProducts(currentPage: Int, categoryId: String, sortKey: String?): Flow<ProductsCategory> =
        getProductsPage(categoryId, null, sortKey, currentPage)

    /**
     * Unlike the wrappers above, it takes sortKey before currentPage, and it sends neither a
     * category nor a type.
     */
    fun getAllProducts(sortKey: String?, currentPage: Int): Flow<ProductsCategory> =
        getProductsPage(null, null, sortKey, currentPage)

    /**
     * The page size is fixed at 12, and text is sent unchanged.
     */
    fun getBrands(text: String, page: Int): Flow<ResponseListModel<Brand>> =
        cacheFirstProductFlow { productsService.getBrands(text, page, 12) }

    /** Always from the API; showLoader is the caller's concern. */
    fun getWishlist(showLoader: Boolean): Flow<ResponseModel<ArrayList<Product.Favorite>>> =
        cacheFirstProductFlow { productsService.getWishlist() }

    /**
     * Uncached, so each collection fetches the requested page again, using the caller's page size.
     */
    fun getComments(productId: Long, page: Int, perPage: Int): Flow<ResponseListModel<Comment>> =
        cacheFirstProductFlow { productsService.getComments(productId, page, perPage) }

    /** The first page (12 items) of the product's comments. */
    fun getProductComments(productId: Long): Flow<ResponseListModel<Comment>> =
        getComments(productId, 1, 12)

    fun addReview(productId: Long, rate: Double, comment: String): Flow<ResponseModel<BaseModel>> =
        cacheFirstProductFlow {
            // rate and comment travel in a map under the keys "rating" and "comment".
            productsService.addReview(productId, hashMapOf("rating" to rate, "comment" to comment))
        }

    /** A null mainImageId is sent as null. */
    fun appendProductImage(productId: Long, hasCondition: Boolean, mainImageId: Long?): Flow<ResponseModel<ImageModel>> =
        cacheFirstProductFlow {
            productsService.appendProductImage(
                productId,
                hashMapOf("has_condition" to hasCondition, "main_image_id" to mainImageId)
            )
        }

    fun getTableSize(productId: Long): Flow<ResponseListModel<ProductDetails.SizeGuides>> =
        cacheFirstProductFlow { productsService.getTableSize(productId) }

    fun getOffersList(productId: Long, quantity: Int): Flow<ResponseListModel<SpecialOffer>> =
        cacheFirstProductFlow { productsService.getOffersList(productId, quantity) }

    fun getProductGiftInfo(productId: Long): Flow<ResponseModel<GiftModel>> =
        cacheFirstProductFlow { productsService.getProductGiftInfo(productId) }

    /** Always from the API: no cache type holds these lists, so forceRefresh is not read. */
    fun getMaybeYouLikeProducts(productId: Long, forceRefresh: Boolean): Flow<ResponseListModel<Product>> =
        cacheFirstProductFlow { productsService.getMaybeYouLikeProducts(productId) }

    /**
     * Uncached, so every collection sends the booking request again.
     */
    fun addBookingToCart(productId: Long): Flow<ResponseModel<OnAddItemToCartModel>> =
        cacheFirstProductFlow { productsService.addBookingToCart(productId) }

    /** Sends the product as a gift; the answer carries the payment page's address. */
    fun giftProduct(productId: Long?, body: HashMap<String, Any?>): Flow<ResponseModel<JsonObject>> =
        cacheFirstProductFlow { productsService.giftProduct(productId, body) }

    fun addOrRemoveFavorite(addToFavorites: Boolean, productId: Long): Flow<ResponseModel<BaseModel>> =
        cacheFirstProductFlow {
            // The flag picks the endpoint. Both answers are parsed as ResponseModel<BaseModel>, so
            // one collector handles either.
            if (addToFavorites) productsService.addToFavorites(productId)
            else productsService.removeFromFavorites(productId)
        }
}
