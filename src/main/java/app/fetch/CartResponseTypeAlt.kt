/*
 * Gson type token for ResponseModel<CartModel>, the same type as CartResponseType3.
 */
package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class CartResponseTypeAlt: TypeToken<ResponseModel<CartModel>>()
