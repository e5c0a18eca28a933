package app.fetch

import app.json.JsonTypeReference
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

/**
 * Type of a list response whose items are Product.Favorite entries.
 */
class FavoriteProductsType : JsonTypeReference<ResponseListModel<Product.Favorite>>()
