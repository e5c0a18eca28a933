/*
 * Gson type token for deserializing a login response into LoginModel.
 */
package app.fetch

import com.google.gson.reflect.TypeToken as TypeReference
import com.elmerio.models.LoginModel

class LoginModelTypeToken : TypeReference<LoginModel>()
