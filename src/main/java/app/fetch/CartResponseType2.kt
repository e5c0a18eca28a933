/*
 * Captures ResponseModel<CartModel> so Gson can deserialize cart responses.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

internal class CartResponseType2 : TypeToken<ResponseModel<CartModel>>()
