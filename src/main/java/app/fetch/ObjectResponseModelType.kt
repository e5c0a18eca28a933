/*
 * Gson type token for a ResponseModel with an untyped Any payload.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel

class ObjectResponseModelType : TypeToken<ResponseModel<Any>>()
