/*
 * Captures the generic type BaseModel? for Gson to deserialize into.
 */
package app.fetch

import com.elmerio.models.BaseModel
import com.google.gson.reflect.TypeToken

class BaseModelTypeToken3 : TypeToken<BaseModel?>()
