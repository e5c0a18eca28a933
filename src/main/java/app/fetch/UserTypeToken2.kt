/*
 * A Gson type token for ResponseModel<User?>?, declared under the name UserType.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

class UserType : TypeToken<ResponseModel<User?>?>()
