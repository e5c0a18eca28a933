package app.fetch

import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * A named subclass keeps ResponseModel<CartStatus> recorded in its superclass signature.
 */
class CartStatusResponseTypeToken : a_2<ResponseModel<CartStatus>>()
