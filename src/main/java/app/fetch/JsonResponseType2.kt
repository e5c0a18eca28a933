/*
 * Captures the generic type ResponseModel<JsonObject> so that Gson can deserialize it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonResponseType2 : TypeToken<ResponseModel<JsonObject>>()
