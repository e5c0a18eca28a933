/*
 * Gson type token describing a plain BaseModel for reflective JSON parsing.
 */
package app.fetch

import com.elmerio.models.BaseModel
import com.google.gson.reflect.TypeToken

class BaseModelType5: TypeToken<BaseModel>()
