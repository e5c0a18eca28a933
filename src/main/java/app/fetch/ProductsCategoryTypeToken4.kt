/*
 * Gson TypeToken whose type deserializes JSON into ProductsCategory.
 */
package app.fetch

import com.elmerio.models.ProductsCategory
import com.google.gson.reflect.TypeToken

class ProductsCategoryTypeToken4: TypeToken<ProductsCategory>()
