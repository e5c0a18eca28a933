/*
 * Supplies the AuthModel passed to the registration fragment through its arguments under the
 * "auth_model" key, falling back to a default-constructed AuthModel.
 */
package app.register

import android.os.Build
import android.os.Parcelable
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.models.AuthModel

class AuthModelArgumentProvider(private val fragment: RegisterNewUserFragment) :
    () -> AuthModel {
    @Suppress("DEPRECATION")
    override fun invoke(): AuthModel {
        val arguments = fragment.arguments
        if (arguments != null) {
            // On TIRAMISU and newer the typed getter is used; older versions read the
            // "auth_model" key directly.
            val authModel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments.getParcelable("auth_model", AuthModel::class.java)
            else arguments.getParcelable<Parcelable>("auth_model")) as AuthModel?
            if (authModel != null) {
                return authModel
            }
        }
        // Reached when the fragment has no arguments or the key holds no model, so callers always
        // receive a non-null AuthModel.
        return AuthModel()
    }
}
