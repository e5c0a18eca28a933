package app.ui.handlers

import android.os.Build
import android.os.Parcelable
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.models.AuthModel
import io.sentry.android.core.b0_2

class AuthModelArgumentProvider(private val fragment: VerificationFragment) : () -> AuthModel {
    /**
     * From API 33 the read goes through a helper, and on older versions through the deprecated
     * getParcelable with key "auth_model". Missing arguments or a missing value fall back to an
     * empty AuthModel.
     */
    override fun invoke(): AuthModel =
        fragment.arguments?.let {
            (if (Build.VERSION.SDK_INT >= 33) b0_2.r(it) as Parcelable?
            else it.getParcelable<Parcelable>("auth_model")) as AuthModel?
        } ?: AuthModel()
}
