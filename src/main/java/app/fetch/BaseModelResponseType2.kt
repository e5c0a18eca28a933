/*
 * Gives Gson a type token for a nullable BaseModel response.
 */
package app.fetch

import com.elmerio.models.BaseModel
import com.google.gson.reflect.TypeToken

class BaseModelResponseType2 : TypeToken<BaseModel?>()
