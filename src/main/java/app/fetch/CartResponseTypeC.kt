/*
 * Captures the generic type ResponseModel<CartModel> so that Gson can deserialize it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

class CartResponseTypeC : TypeToken<ResponseModel<CartModel>>()
