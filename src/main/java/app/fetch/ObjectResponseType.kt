/*
 * Captures ResponseModel<Any> as a runtime generic type for Gson parsing.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel

class ObjectResponseType : TypeToken<ResponseModel<Any>>()
