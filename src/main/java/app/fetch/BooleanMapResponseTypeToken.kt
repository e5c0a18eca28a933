/*
 * Captures ResponseModel<HashMap<String, Boolean>> as a runtime type so Gson can deserialize it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import java.util.HashMap

class BooleanMapResponseTypeToken:TypeToken<ResponseModel<HashMap<String, Boolean>>>()
