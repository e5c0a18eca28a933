/*
 * Click listener for one social provider button; it navigates from the login screen to the social
 * login screen and puts the provider string into the arguments bundle.
 */
package ih

import android.view.View
import androidx.core.os.bundleOf
import com.elmerio.aloyayri.R
import com.elmerio.features.authentication.login.LoginFragment

/**
 * Social provider button of the login screen (index: apple 0, google 1, facebook 2): opens the
 * provider's social login page.
 */
class ProviderClickListener(
    private val fragment: LoginFragment,
    private val provider: String,
    private val index: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Each click repeats the same navigation with a freshly built bundle; the clicked view is
        // not read.
        fragment.navigate(
            R.id.action_loginFragment_to_loginBySocialFragment,
            bundleOf("social_url" to provider, "social_type" to provider)
        )
    }
}
