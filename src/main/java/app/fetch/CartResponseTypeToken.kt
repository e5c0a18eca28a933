package app.fetch

import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import sf.TypeToken

/**
 * Concrete subclass keeps ResponseModel<CartModel> in its superclass signature despite erasure.
 */
class CartResponseTypeToken : TypeToken<ResponseModel<CartModel>>()
