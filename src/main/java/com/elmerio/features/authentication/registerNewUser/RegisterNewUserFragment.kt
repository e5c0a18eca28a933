/*
 * Registers a customer whose verification reported them as new, asking only for the contact they
 * did not verify plus two name fields. The AuthModel from the arguments is the same object the
 * verification screen filled in. Submit copies the visible contact field into that model and
 * passes it, with the trimmed names, to the view model. The view model answers through onAction:
 * loader state drives the submit button, and its back action leads home.
 */
package com.elmerio.features.authentication.registerNewUser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.ui.ShowLoader as ShowLoaderAction
import app.base.ui.ParcelableBase as SuspendLambdaBase
import app.databinding.ContactFormBinding
import app.navigation.NavigationRoutes
import com.elmerio.bases.BaseViewModel
import navigation.NavigateBack as NavigateBackAction
import com.elmerio.models.AppSetting
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import javax.inject.Inject

/**
 * Collects the remaining contact details after verification reports a new customer; the submit
 * button registers the customer with them.
 */
class RegisterNewUserFragment:Hilt_RegisterNewUserFragment<ContactFormBinding, RegisterNewUserViewModel>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        ContactFormBinding.inflate(inflater, group, false).apply {
            // The layout reads its labels from the injected words, so this binding variable must
            // be set before any text is shown.
            this.languageWords = this@RegisterNewUserFragment.languageWords
        }

    private val viewModel: RegisterNewUserViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    @Inject lateinit var settings :AppSetting
    @Inject lateinit var languageWords: LanguageWords

    val authModel by lazy { requireArguments().get("auth_model") as AuthModel }


    override fun onViewReady() {
        binding?.apply {
            // The verified contact is hidden and the other is asked for: with authType Mobile,
            // phoneView is GONE and emailView is VISIBLE; with Email it is the reverse.
            phoneView.visibility = if (authModel.authType == AuthModel.TabType.Mobile) View.GONE else View.VISIBLE
            emailView.visibility = if (authModel.authType == AuthModel.TabType.Email) View.GONE else View.VISIBLE
            // the "optional" suffix is shown unless the store requires an email
            val emailHintText = settings.auth?.emailRequired?.takeIf { it }?.run {  "" }?:
            this@RegisterNewUserFragment.languageWords.common.elements["optional"]
            emailView.setHint("your@email.com${emailHintText}")
            submitButton.setOnClickListener {
                // The e-mail field is shown when the customer verified a phone number.
                if (emailView.visibility == View.VISIBLE) authModel.email = emailView.getData().email
                // The phone field is shown when the customer verified an e-mail.
                if (phoneView.visibility == View.VISIBLE) phoneView.data.let { authModel.mobile = it.mobile; authModel.countryKey = it.countryKey; authModel.countryCode = it.countryCode }
                // authModel is changed in place before the call, so register sends the verified
                // contact plus whatever was typed here; the names are only trimmed, not checked
                // for being empty.
                viewModel.register(authModel, firstField.text.toString().trim(), secondField.text.toString().trim())
            }
        }
    }

    override fun onAction(action: SuspendLambdaBase) {
        when(action){
            is ShowLoaderAction -> {
                // The loading state of the button follows the ShowLoader actions raised while the
                // sign-up request runs.
                binding?.submitButton?.setLoading(action.showLoader, true)
            }
            is NavigateBackAction -> {
                // NavigateBack is raised only after the view model has saved the session, and this
                // screen answers it by sending the home route rather than popping back to
                // verification.
                sendAction(NavigationRoutes.homeRoute, false)
            }
        }
    }
}
