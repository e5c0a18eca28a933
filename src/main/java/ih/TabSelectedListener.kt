/*
 * Switches the login form between the phone and email inputs when a tab is picked, and
 * re-evaluates the submit button against the input that becomes visible.
 */
package ih

import androidx.core.view.isVisible
import com.elmerio.features.authentication.login.LoginFragment
import com.google.android.material.tabs.TabLayout

/**
 * Login tabs: the tab tag tells whether the mobile tab is selected; the matching input is shown
 * and the submit button follows its validity.
 */
class TabSelectedListener(
    private val fragment: LoginFragment,
    private val tabLayout: TabLayout,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab whose tag is not a Boolean makes this cast throw.
        val isMobile = tab.tag as Boolean
        fragment.isFirstRun = isMobile
        // With no binding (view gone), only isFirstRun is updated; the inputs and button stay
        // untouched.
        fragment.binding?.let { binding ->
            binding.phoneView.isVisible = isMobile
            binding.emailView.isVisible = !isMobile
            // Checked again on every switch, so the button reflects the shown input, not the one
            // just hidden.
            binding.actionButton.setButtonEnabled(
                if (isMobile) binding.phoneView.isPhoneValid() else binding.emailView.isValid()
            )
        }
    }

    /**
     * Unselecting and reselecting change nothing; the state set by the last selection stays.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
