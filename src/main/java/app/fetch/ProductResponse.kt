package app.fetch

import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseModel

/** cachedFetchFlow5 names the product details response ProductResponse. */
typealias ProductResponse = ResponseModel<ProductDetails>
