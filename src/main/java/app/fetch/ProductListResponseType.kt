/*
 * Gives Gson a type token for ResponseListModel of nullable Product.
 */
package app.fetch

import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

internal class ProductListResponseType :
    TypeToken<ResponseListModel<Product?>?>() {
}
