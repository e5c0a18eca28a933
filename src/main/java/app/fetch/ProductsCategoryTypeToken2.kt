/*
 * Builds the Gson reflective Type for ProductsCategory through an anonymous TypeToken subclass.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ProductsCategory
import java.lang.reflect.Type

private fun productsCategoryType(): Type = object : TypeToken<ProductsCategory>() {}.type
