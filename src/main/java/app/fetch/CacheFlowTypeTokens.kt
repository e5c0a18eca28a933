/*
 * Gives each cache-first flow its own names for the cached and API tokens while pointing almost
 * all of them at the single ObjectResponseModelType. Because these are aliases and not classes,
 * changing ObjectResponseModelType changes the parse target of every flow listed here at once. The
 * last two aliases point at other tokens, so those flows parse a typed model.
 */
package app.fetch

/*
 * The cache-first flows below name their Gson type tokens under these names. Each of those flows
 * emits Any, so nothing in them tells the parse target; like CacheFetchFirst/Second/Third they
 * parse the ResponseModel<Any> envelope: the same token as ObjectResponseModelType.
 */

// CacheFetchCollector
typealias CacheFetchCachedTypeToken = ObjectResponseModelType
/**
 * The cached and the fresh copy use one token, so both parse into the same type and the flow can
 * emit either one.
 */
typealias CacheFetchApiTypeToken = ObjectResponseModelType

// CacheFetchCollectorVariant
typealias CacheFetchVariantCachedTypeToken = ObjectResponseModelType
typealias CacheFetchVariantApiTypeToken = ObjectResponseModelType

// CacheFetchSuspendLambda
typealias CachedResponseTypeToken = ObjectResponseModelType
typealias ApiResponseTypeToken = ObjectResponseModelType

// cacheFirstFetchFlow (CacheFirstFetchFlow2.kt)
typealias CachedResultTypeToken = ObjectResponseModelType
/**
 * Both names point to one class, so the cached result and the fresh result can never diverge in
 * type.
 */
typealias FreshResultTypeToken = ObjectResponseModelType

// CachedFetchFlow3
typealias Flow3CachedType = ObjectResponseModelType
typealias Flow3ResponseType = ObjectResponseModelType

// cachedFetchFlow4
typealias ProductsOptionsResponseType = ObjectResponseModelType
/**
 * Despite the product-options names, both still resolve to the generic envelope token.
 */
typealias ProductsOptionsResponseType2 = ObjectResponseModelType

// CachedFetchFlow8
typealias CachedFetchFlow8CacheTypeToken = ObjectResponseModelType
typealias CachedFetchFlow8ApiTypeToken = ObjectResponseModelType

// CachedFetchFlowVariant2
typealias CachedFetchFlowVariant2CacheTypeToken = ObjectResponseModelType
typealias CachedFetchFlowVariant2ApiTypeToken = ObjectResponseModelType

// CachedFetchWithTypeFlow
typealias TypedFlowCachedType = ObjectResponseModelType
typealias TypedFlowResponseType = ObjectResponseModelType

// CachedFlowFetcher (its ApiResultType is imported as ObjectResponseModelType, since CacheFirstFlow2
// names a generic ApiResultType<T>)
typealias CachedResultType = ObjectResponseModelType

// CachedJsonFlow
typealias CacheResultToken = ObjectResponseModelType
typealias ApiResultToken = ObjectResponseModelType

// CachedJsonFlow2
typealias CachedModelType2 = ObjectResponseModelType
typealias NetworkModelType2 = ObjectResponseModelType

// CachedJsonFlowAlt
typealias CachedModelTypeAlt = ObjectResponseModelType
typealias NetworkModelTypeAlt = ObjectResponseModelType

// CachedJsonFlowB
typealias CacheResultTokenB = ObjectResponseModelType
/**
 * Every aliased pair in this file resolves to the same class, so any two of these tokens are
 * interchangeable.
 */
typealias ApiResultTokenB = ObjectResponseModelType

// CacheFirstFetchFlowAlt parses the cached copy as the API copy: a ProductsCategory
typealias ProductsCategoryRefToken = ProductsCategoryTypeToken

// OrderDetailsFetchFlow parses the cached copy as ResponseModel<OrderDetails>
typealias ResponseModelTypeToken3 = OrderDetailsResponseType
