package app.fetch

import app.json.TypeToken
import com.elmerio.models.ProductsCategory

/**
 * A named subclass records ProductsCategory as the TypeToken argument at runtime.
 */
class ProductsCategoryTypeToken: TypeToken<ProductsCategory>()
