/*
 * Gson type token for deserializing a single ProductsCategory.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ProductsCategory

class ProductsCategoryTypeToken5 : TypeToken<ProductsCategory>()
