/*
 * Gson type token letting Gson deserialize JSON directly into LoginModel.
 */
package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.LoginModel

class LoginModelType : TypeToken<LoginModel>()
