/*
 * Captures ResponseModel<OnAddItemToCartModel> as a runtime generic type so Gson can deserialize
 * it.
 */
package app.fetch

import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class AddToCartResponseTypeToken2 : TypeToken<ResponseModel<OnAddItemToCartModel>>()
