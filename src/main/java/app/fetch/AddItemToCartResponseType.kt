/*
 * Holds the generic type ResponseModel<OnAddItemToCartModel> so Gson can deserialize it despite
 * type erasure.
 */
package app.fetch

import com.elmerio.models.OnAddItemToCartModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

internal class AddItemToCartResponseType :
    TypeToken<ResponseModel<OnAddItemToCartModel>?>() {
}
