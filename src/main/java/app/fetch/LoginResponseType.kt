package app.fetch

import com.elmerio.models.LoginModel
import sf.a_2

/**
 * Subclass of a_2 with its type argument fixed to LoginModel.
 */
class LoginResponseType : a_2<LoginModel>()
