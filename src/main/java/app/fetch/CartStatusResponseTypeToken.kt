/*
 * Records ResponseModel<CartStatus> as a reflective type for Gson response parsing.
 */
package app.fetch

import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class CartStatusResponseTypeToken : TypeToken<ResponseModel<CartStatus>>()
