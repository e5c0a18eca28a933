package app.register

import android.os.Build
import android.os.Parcelable
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.models.AuthModel
import io.sentry.android.core.b0_2

class AuthModelArgumentProvider(private val fragment: RegisterNewUserFragment) :
    () -> AuthModel {
    @Suppress("DEPRECATION")
    override fun invoke(): AuthModel {
        val arguments = fragment.arguments
        if (arguments != null) {
            // On TIRAMISU and newer the model comes from b0_2.r; older versions read the
            // "auth_model" key directly.
            val authModel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                b0_2.r(arguments) as Parcelable?
            else arguments.getParcelable<Parcelable>("auth_model")) as AuthModel?
            if (authModel != null) {
                return authModel
            }
        }
        // Missing arguments or a missing model give a fresh AuthModel, never null.
        return AuthModel()
    }
}
