package app.fetch

import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel
import reflection.GenericType

/**
 * Subclassing keeps ResponseModel<JsonObject> readable at runtime despite type erasure.
 */
class JsonResponseType: GenericType<ResponseModel<JsonObject>>()
