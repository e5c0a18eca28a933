/*
 * Gson type token for a ResponseListModel of Product items.
 */
package app.fetch

import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class ResponseProductListTypeToken : TypeToken<ResponseListModel<Product>>()
