/*
 * One Function1 class reused at several click sites: kind, fixed at construction, picks the branch
 * and the type owner is cast to; the argument passed to invoke is never read.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.navigation.NavigationRoutes
import auth.VerificationSuccessAction
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel

/**
 * Shared one-argument callback; kind selects what owner is and what runs: 19 the login terms
 * link (owner: the clicked link view), 20 the login skip text (owner: LoginFragment), 25 a
 * verified phone code (owner: ForceUpdateMobileNumberViewModel).
 */
class ForceUpdateCallback(
    private val owner: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any other kind does nothing; an owner of the wrong type for its kind fails its cast with
        // ClassCastException.
        when (kind) {
            19 -> {
                val view = owner as View
                // The browser is started from the view's own context through an ACTION_VIEW
                // intent.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LoginFragment.PRIVACY_POLICY_URL)))
            }
            20 -> (owner as LoginFragment).sendAction(NavigationRoutes.homeRoute, false)
            25 -> (owner as ForceUpdateMobileNumberViewModel).runDelegate(VerificationSuccessAction)
        }
    }
}
