/*
 * Fixes ResponseModel<CartModel> as the generic argument of a concrete TypeToken subclass.
 */
package app.fetch

import app.reflect.TypeToken
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

class CartResponseTypeToken : TypeToken<ResponseModel<CartModel>>()
