/*
 * Gson TypeToken subclass that keeps BaseModel as the target type.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

class BaseModelTypeToken : TypeToken<BaseModel>(){}
