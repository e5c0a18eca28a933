/*
 * Subclassing captures BaseModel as a runtime Type that Gson deserialization can use.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeHolder
import com.elmerio.models.BaseModel

class BaseModelToken : TypeHolder<BaseModel>()
