/*
 * Holds a Gson type token for deserializing JSON into BaseModel.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

class BaseModelTypeToken2 : TypeToken<BaseModel>()
