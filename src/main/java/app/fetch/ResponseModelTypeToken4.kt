/*
 * Holds a Gson type token for ResponseModel that wraps a BaseModel.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel

class ResponseModelTypeToken4 : TypeToken<ResponseModel<BaseModel>>()
