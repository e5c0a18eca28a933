/*
 * Captures ResponseModel<ProductDetails?>? for Gson with its generic arguments intact.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ProductDetails
import com.elmerio.models.ResponseModel

internal class ProductDetailsTypeToken : TypeToken<ResponseModel<ProductDetails?>?>()
