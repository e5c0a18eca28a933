/*
 * Captures a response model wrapping a raw JsonObject for Gson parsing.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonResponseTypeToken : TypeToken<ResponseModel<JsonObject>>()
