package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * Subclassing keeps ResponseModel<CartModel?>? readable at runtime despite erasure.
 */
class CartResponseTypeToken5 : a_2<ResponseModel<CartModel?>?>()
