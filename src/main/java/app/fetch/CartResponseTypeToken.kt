/*
 * Gives Gson the generic type ResponseModel of CartModel at runtime.
 */
package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class CartResponseTypeToken : TypeToken<ResponseModel<CartModel>>()
