/*
 * Lets the user change either their email or their phone number, and shows only the matching form.
 * A product option read once decides which form to show, and onViewReady stores that choice in
 * authModel.authType. Taps on the submit button are passed to ClickDispatcher. Actions from the
 * shared VerificationViewModel come back through onAction: a loader action sets the button's
 * loading state, and a successful code request opens the verification screen.
 */
package com.elmerio.features.store.updateUserInfo

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowLoader as ShowLoaderAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ContactInfoBinding2 as ContactInfoBinding
import javax.inject.Inject
import navigation.NavArgs
import app.ui2.VerificationCodeSuccess
import app.compose.AppTextUtils
import app.productoptions.callbacks.ProductOptionProvider
import app.ui2.ClickDispatcher

@AndroidEntryPoint
class UpdateUserInfoFragment : Hilt_UpdateUserInfoFragment<ContactInfoBinding, VerificationViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * Starts as a default AuthModel, so authType only holds the chosen mode after onViewReady has
     * run.
     */
    internal var authModel : AuthModel = AuthModel()

    // true when the email is changed, false when the phone number is changed
    private val emailAuthEnabled by lazy { ProductOptionProvider(this, 8)() as Boolean }

    /**
     * getViewModel returns this instance, so the actions handled in onAction are the ones this
     * verification view model emits.
     */
    internal val verificationViewModel: VerificationViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = verificationViewModel

    override fun onAction(action: BaseAction) {
        // Only two action types are handled, and every other action is ignored on purpose by the
        // empty else branch.
        when (action) {
            is ShowLoaderAction -> binding?.submitButton?.setLoading(action.showLoader, true)
            is VerificationCodeSuccess -> {
                // The title is looked up under the "activation" key and cast to String, so a word
                // that is not a String makes this throw.
                val title = AppTextUtils.getWord(languageWords, "activation") as String
                // The bundle uses the AuthModel carried by the action, not this fragment's
                // authModel, and passes the true flag through unchanged.
                navigate(
                    resId = R.id.action_updateUserInfoFragment_navSettings_to_verificationFragment,
                    args = NavArgs.getNavVerificationBundle(action.authModel, true, title)
                )
            }
            else -> {}
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactInfoBinding {
        return ContactInfoBinding.inflate(inflater, container, false)
            .apply {
                languageWords = this@UpdateUserInfoFragment.languageWords
            }
    }

    override fun onViewReady() {
        binding?.apply {
            submitButton.setOnClickListener {
                // A new ClickDispatcher is built on every tap, with index 0, this fragment and the
                // binding, and the click is handed to it.
                ClickDispatcher(0, this@UpdateUserInfoFragment, this).onClick(it)
            }
            // Each branch shows exactly one container and sets authType to match, so the visible
            // form and the stored mode always agree.
            if (emailAuthEnabled){
                authModel.authType = AuthModel.TabType.Email
                changeEmailContainer.isVisible = true
                changePhoneNoContainer.isVisible = false
            } else {
                authModel.authType = AuthModel.TabType.Mobile
                changeEmailContainer.isVisible = false
                changePhoneNoContainer.isVisible = true
            }
        }
    }
}
