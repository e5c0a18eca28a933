/*
 * Captures ResponseModel<JsonObject> as a runtime type for Gson deserialization.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeCapture
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class ResponseModelTypeToken : TypeCapture<ResponseModel<JsonObject>>()
