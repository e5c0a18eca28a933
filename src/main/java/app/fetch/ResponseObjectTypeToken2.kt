package app.fetch

import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel
import sf.a_2

/**
 * Fixes ResponseModel<JsonObject> as the concrete superclass type argument.
 */
class ResponseObjectTypeToken2
    : a_2<ResponseModel<JsonObject>>()
