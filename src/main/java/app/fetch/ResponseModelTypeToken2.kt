/*
 * Describes ResponseModel<JsonObject> for Gson, the same type that JsonResponseModelTypeToken
 * captures.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class ResponseModelTypeToken2 : TypeToken<ResponseModel<JsonObject>>()
