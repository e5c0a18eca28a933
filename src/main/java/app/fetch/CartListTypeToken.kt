/*
 * Gives Gson the generic type ResponseListModel of CartModel at runtime.
 */
package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class CartListTypeToken : TypeToken<ResponseListModel<CartModel>>()
