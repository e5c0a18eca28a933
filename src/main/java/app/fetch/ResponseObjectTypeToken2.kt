/*
 * Gson type token for a ResponseModel wrapping a raw JsonObject payload.
 */
package app.fetch

import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class ResponseObjectTypeToken2
    : TypeToken<ResponseModel<JsonObject>>()
