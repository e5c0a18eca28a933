/*
 * Gson type token capturing ResponseModel of User for generic deserialization.
 */
package app.fetch

import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import com.google.gson.reflect.TypeToken

class UserResponseType2: TypeToken<ResponseModel<User>>()
