/*
 * Bottom sheet in which the user enters a new mobile number, asks for a verification code and then
 * types that code into a pin field. Listeners on both fields decide whether submit is enabled, and
 * the submit click and pin input are passed to shared dispatcher classes. Results come back to
 * onAction: a loader action toggles the button, a code-sent action reveals the pin field, and
 * verification success closes the sheet.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.auth.GetVerificationCodeSuccess
import auth.VerificationSuccessAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractPhoneBinding
import app.databinding.PinVerificationBinding
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment as NavigationUtils
import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.BottomSheetShowListener
import app.base.ui.ShowLoader as ShowLoaderAction
import viewutils.ViewUtils

@AndroidEntryPoint
class ForceUpdateMobileNumberSheetFragment : Hilt_ForceUpdateMobileNumberSheetFragment<AbstractPhoneBinding, ForceUpdateMobileNumberViewModel>() {

    internal val viewModel: ForceUpdateMobileNumberViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractPhoneBinding {
        // PinVerificationBinding is inflated but returned as AbstractPhoneBinding, so it must be
        // that type's subtype; languageWords is given to the layout here, before any listener is
        // attached.
        return PinVerificationBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@ForceUpdateMobileNumberSheetFragment.languageWords
        }
    }

    override fun onFirstViewCreated() {

        dialog?.setOnShowListener(BottomSheetShowListener(1, false))

        binding?.apply {
            // This listener and the pin listener below both write submitButton.isEnabled, so
            // whichever field changed last decides the button state.
            this.phoneView.doAfterTextChanged = {
                this.submitButton.isEnabled = this.phoneView.isPhoneValid()
            }

            // Submit turns on only at full length: with itemCount 4, "123" leaves it off and
            // "1234" turns it on; null text never matches.
            this.pinView.doAfterTextChanged { text ->
                this.submitButton.isEnabled = text?.length == this.pinView.itemCount
            }
            // The entered code goes to the server (MultiTextWatcher kind 2).
            this.pinView.addTextChangedListener(app.watchers.MultiTextWatcher(2, this, this@ForceUpdateMobileNumberSheetFragment))

            this.submitButton.setOnClickListener {
                this.phoneView.clearFocus()
                // A valid number asks the server for a code (ViewClickDispatcher kind 5).
                app.click.ViewClickDispatcher(5, this, this@ForceUpdateMobileNumberSheetFragment).onClick(it)
            }
        }
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> {
                // If the binding or phone view is gone, the button is left untouched; otherwise
                // the phone's validity is passed along with the loader flag.
                val enable = binding?.phoneView?.isPhoneValid() ?: return
                binding?.submitButton?.setLoading(action.showLoader, enable)
            }
            is GetVerificationCodeSuccess -> {
                // The pin field appears only after a code has been sent, and the keyboard opens on
                // it so the code can be typed at once.
                binding?.pinView?.isVisible = true
                binding?.pinView?.let { ViewUtils.showKeyboard(it) }
            }
            is VerificationSuccessAction -> {
                // Verification success leaves the sheet by navigating up.
                NavigationUtils.findNavController(this).navigateUp() }
            else -> {}
        }
    }
}
