/*
 * Holds ProductsCategory as a runtime Type for Gson parsing through a TypeToken subclass.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.ProductsCategory

class ProductsCategoryToken : TypeHolder<ProductsCategory>()
