/*
 * Captures BaseModel as a Gson TypeToken for passing its type to Gson.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

class BaseModelType2 : TypeToken<BaseModel>()
