package app.fetch

import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * A named subclass keeps ResponseModel<OnAddItemToCartModel> recorded in its superclass signature.
 */
class AddToCartResponseTypeToken2 : a_2<ResponseModel<OnAddItemToCartModel>>()
