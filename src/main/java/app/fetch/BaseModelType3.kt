/*
 * Gson type token that keeps the nullable BaseModel type for deserialization.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.BaseModel

class BaseModelType3 : TypeHolder<BaseModel?>()
