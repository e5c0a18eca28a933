/*
 * Type token that gives Gson the ProductsCategory type for deserialization.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ProductsCategory

class ProductsCategoryTypeToken: TypeToken<ProductsCategory>()
