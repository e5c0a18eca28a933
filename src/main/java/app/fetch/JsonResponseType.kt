/*
 * Gson type token for parsing a ResponseModel wrapping raw JsonObject data.
 */
package app.fetch

import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken as GenericType

class JsonResponseType: GenericType<ResponseModel<JsonObject>>()
