/*
 * Gson type token that keeps the ResponseListModel<Product.Favorite> type argument, which erasure
 * would otherwise drop, for parsing.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as JsonTypeReference
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

class FavoriteProductsType : JsonTypeReference<ResponseListModel<Product.Favorite>>()
