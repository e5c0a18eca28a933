/*
 * Gson TypeToken subclass that keeps ResponseModel<Any> as a generic target.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel

class ResponseObjectTypeToken : TypeToken<ResponseModel<Any>>(){}
