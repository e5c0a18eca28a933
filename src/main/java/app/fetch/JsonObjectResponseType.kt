/*
 * Gson type token for a response model wrapping a raw JsonObject.
 */
package app.fetch

import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class JsonObjectResponseType: TypeToken<ResponseModel<JsonObject>>()
