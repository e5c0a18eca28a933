/*
 * Gson type token for a ResponseModel carrying an unparsed JsonObject payload.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonResponseModelTypeC : TypeToken<ResponseModel<JsonObject>>()
