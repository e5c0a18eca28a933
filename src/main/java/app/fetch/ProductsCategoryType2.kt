/*
 * Gson type token for parsing a single ProductsCategory object.
 */
package app.fetch

import com.elmerio.models.ProductsCategory
import com.google.gson.reflect.TypeToken

class ProductsCategoryType2: TypeToken<ProductsCategory>()
