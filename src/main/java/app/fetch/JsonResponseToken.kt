/*
 * Captures ResponseModel<JsonObject> as a full generic type for Gson to deserialize into.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonResponseToken : TypeHolder<ResponseModel<JsonObject>>()
