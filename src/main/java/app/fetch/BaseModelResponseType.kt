/*
 * Captures ResponseModel<BaseModel> as a runtime generic type for Gson parsing.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel

class BaseModelResponseType : TypeToken<ResponseModel<BaseModel>>()
