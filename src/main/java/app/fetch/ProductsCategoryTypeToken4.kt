package app.fetch

import com.elmerio.models.ProductsCategory
import sf.a_2

/**
 * Fixes ProductsCategory as the concrete superclass type argument.
 */
class ProductsCategoryTypeToken4: a_2<ProductsCategory>()
