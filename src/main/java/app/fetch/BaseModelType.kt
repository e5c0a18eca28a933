/*
 * Gson type token letting Gson parse JSON straight into BaseModel.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.BaseModel

class BaseModelType : TypeToken<BaseModel>()
