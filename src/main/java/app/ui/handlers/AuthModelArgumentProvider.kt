/*
 * Reads the AuthModel passed to a VerificationFragment under the "auth_model" argument key, and
 * falls back to a new AuthModel when the fragment has no arguments or no such entry.
 */
package app.ui.handlers

import android.os.Build
import android.os.Parcelable
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.models.AuthModel
import androidx.core.os.BundleCompat

class AuthModelArgumentProvider(private val fragment: VerificationFragment) : () -> AuthModel {
    override fun invoke(): AuthModel =
        fragment.arguments?.let {
            (if (Build.VERSION.SDK_INT >= 33) BundleCompat.getParcelable(it, "auth_model", AuthModel::class.java) as Parcelable?
            else it.getParcelable<Parcelable>("auth_model")) as AuthModel?
        } ?: AuthModel()
}
