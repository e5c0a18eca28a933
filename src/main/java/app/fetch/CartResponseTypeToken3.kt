package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * A named subclass keeps ResponseModel<CartModel> recorded in its superclass signature.
 */
class CartResponseTypeToken3 : a_2<ResponseModel<CartModel>>()
