package app.fetch

import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken fixed to ResponseModel wrapping a CartModel.
 */
class CartResponseType : TypeToken<ResponseModel<com.elmerio.models.CartModel>>()
