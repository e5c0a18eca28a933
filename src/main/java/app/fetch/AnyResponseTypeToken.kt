/*
 * Keeps the generic type ResponseModel<Any> at runtime for Gson deserialization.
 */
package app.fetch

import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class AnyResponseTypeToken : TypeToken<ResponseModel<Any>>()
