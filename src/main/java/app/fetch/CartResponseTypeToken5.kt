/*
 * Captures the generic type ResponseModel<CartModel?>? for Gson deserialization.
 */
package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class CartResponseTypeToken5 : TypeToken<ResponseModel<CartModel?>?>()
