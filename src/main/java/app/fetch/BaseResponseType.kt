/*
 * Gives Gson a type token for ResponseModel wrapping a nullable BaseModel.
 */
package app.fetch

import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

internal class BaseResponseType :
    TypeToken<ResponseModel<BaseModel?>?>() {
}
