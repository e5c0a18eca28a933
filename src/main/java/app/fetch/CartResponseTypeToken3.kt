/*
 * Preserves ResponseModel<CartModel> at runtime, since generic arguments are otherwise erased.
 */
package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class CartResponseTypeToken3 : TypeToken<ResponseModel<CartModel>>()
