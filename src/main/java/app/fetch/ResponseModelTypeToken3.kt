/*
 * Captures the generic type ResponseModel<JsonObject> for Gson, which erasure would otherwise
 * lose.
 */
package app.fetch

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import java.lang.reflect.Type

private fun responseModelType(): Type = object : TypeToken<ResponseModel<JsonObject>>() {}.type
