/*
 * Supplies ProductsCategory as a reflective Type through TypeToken for Gson deserialization.
 */
package app.fetch

import com.elmerio.models.ProductsCategory
import com.google.gson.reflect.TypeToken

class ProductsCategoryTypeToken3 : TypeToken<ProductsCategory>()
