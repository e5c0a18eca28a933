package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel

/**
 * Captures ResponseModel<CartStatus> as a runtime generic type for Gson parsing.
 */
class CartStatusResponseType : TypeToken<ResponseModel<CartStatus>>()
