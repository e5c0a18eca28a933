/*
 * Captures the generic type ResponseModel<Any?>? for Gson deserialization.
 */
package app.fetch

import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class ResponseTypeToken2 : TypeToken<ResponseModel<Any?>?>() {
}
