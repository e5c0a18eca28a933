package app.fetch

import com.elmerio.models.LoginModel
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken with its type argument fixed to LoginModel.
 */
class LoginResponseType : TypeToken<LoginModel>()
