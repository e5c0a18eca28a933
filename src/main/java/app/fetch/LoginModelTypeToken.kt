package app.fetch

import app.reflect.TypeReference
import com.elmerio.models.LoginModel

/**
 * Subclassing TypeReference keeps LoginModel available at runtime for Gson parsing.
 */
class LoginModelTypeToken : TypeReference<LoginModel>()
