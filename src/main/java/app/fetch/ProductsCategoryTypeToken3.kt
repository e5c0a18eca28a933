package app.fetch

import com.elmerio.models.ProductsCategory
import sf.a_2

/**
 * The concrete type argument stays in this class's generic superclass signature.
 */
class ProductsCategoryTypeToken3 : a_2<ProductsCategory>()
