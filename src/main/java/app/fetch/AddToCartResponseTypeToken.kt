/*
 * Gson type token for the generic response of adding a cart item.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeReference
import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel

class AddToCartResponseTypeToken : TypeReference<ResponseModel<OnAddItemToCartModel>>()
