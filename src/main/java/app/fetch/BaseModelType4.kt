/*
 * Captures the BaseModel type so Gson can deserialize into it.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

internal class BaseModelType4 : TypeToken<BaseModel>()
