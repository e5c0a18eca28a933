/*
 * Captures the generic type ResponseModel<Any> so that Gson can deserialize it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel

class ObjectResponseType2 : TypeToken<ResponseModel<Any>>()
