package app.fetch

import com.elmerio.models.ProductsCategory
import reflect.TypeToken

/**
 * Subclassing keeps ProductsCategory available as a runtime type for parsing.
 */
class ProductsCategoryType2: TypeToken<ProductsCategory>()
