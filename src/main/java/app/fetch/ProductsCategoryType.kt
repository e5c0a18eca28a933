/*
 * Captures the ProductsCategory type so Gson can deserialize into it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ProductsCategory

internal class ProductsCategoryType : TypeToken<ProductsCategory>()
