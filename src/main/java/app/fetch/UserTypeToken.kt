package app.fetch

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.User

/**
 * The subclass keeps the ResponseModel of User type for Gson.
 */
internal class UserTypeToken : TypeToken<ResponseModel<User?>?>()
