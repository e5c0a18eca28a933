/*
 * Gives Gson the full generic type ResponseModel<CartModel> for deserialization.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

class CartResponseTypeToken4 : TypeToken<ResponseModel<CartModel>>()
