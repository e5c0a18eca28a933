/*
 * Captures ResponseListModel<Product.Favorite?>? for Gson, keeping the generic arguments that
 * erasure drops.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel

internal class FavoriteProductsTypeToken : TypeToken<ResponseListModel<Product.Favorite?>?>()
