package app.fetch

import app.reflect.TypeToken
import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel

/**
 * Subclass keeps ResponseModel<OnAddItemToCartModel> available as a runtime type argument.
 */
class AddToCartResponseType : TypeToken<ResponseModel<OnAddItemToCartModel>>()
