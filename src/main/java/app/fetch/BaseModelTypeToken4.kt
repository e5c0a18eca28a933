/*
 * A type token whose type argument is fixed to nullable BaseModel.
 */
package app.fetch

import app.json.TypeToken
import com.elmerio.models.BaseModel

class BaseModelTypeToken : TypeToken<BaseModel?>()
