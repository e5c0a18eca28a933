/*
 * Gson type token describing a ResponseModel whose payload is OnAddItemToCartModel.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel

class AddToCartResponseType : TypeToken<ResponseModel<OnAddItemToCartModel>>()
