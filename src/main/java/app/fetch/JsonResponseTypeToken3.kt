/*
 * Fixes ResponseModel<JsonObject> as the generic argument of a concrete TypeToken subclass.
 */
package app.fetch

import app.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonResponseTypeToken : TypeToken<ResponseModel<JsonObject>>()
