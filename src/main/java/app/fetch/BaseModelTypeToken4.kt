package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

/**
 * Pins the nullable BaseModel? as this token's type argument.
 */
class BaseModelTypeToken : TypeToken<BaseModel?>()
