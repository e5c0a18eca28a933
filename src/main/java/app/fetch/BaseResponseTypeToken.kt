/*
 * Gives Gson the full generic type ResponseModel<BaseModel>, which erasure would otherwise lose.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel

class BaseResponseTypeToken : TypeToken<ResponseModel<BaseModel>>()
