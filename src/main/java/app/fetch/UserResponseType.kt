/*
 * Gson type token for parsing a ResponseModel that wraps a User.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as JsonTypeReference
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

class UserResponseType : JsonTypeReference<ResponseModel<User>>()
