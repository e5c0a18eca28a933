/*
 * Gives Gson the generic type ResponseModel<JsonObject> for deserialization despite erasure.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class ResponseTypeToken : TypeHolder<ResponseModel<JsonObject>>()
