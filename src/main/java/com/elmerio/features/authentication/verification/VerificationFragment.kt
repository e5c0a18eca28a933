/*
 * Takes the code sent to the customer's phone or email, lets them ask for it again through another
 * channel, and sends the result to the right next screen. Opening the screen starts a resend
 * countdown and greys out the resend options; each successful resend from the view model starts
 * the countdown again. The code is verified automatically at four characters or when submit is
 * pressed. A login result either opens registration for a new customer or saves the session and
 * goes home, while the account-deletion flow just returns to the previous screen.
 */
package com.elmerio.features.authentication.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsLogger
import app.base.ui.ShowLoader as ShowLoaderAction
import app.base.ui.ParcelableBase as SuspendLambdaBase
import app.core2.setOnSafeClickListener
import app.databinding.VerifyCodeBinding
import utils.DrawableUtils
import app.navigation.NavigationRoutes
import app.storage.SessionStorage
import app.timers.DebounceTimer
import navigation.NavigateBack as BackNavigationAction
import app.ui.handlers.LoginSuccess
import app.auth.ResendVerificationCode as ResendTimerAction
import viewutils.ViewUtils
import com.elmerio.aloyayri.R
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoginModel
import javax.inject.Inject

class VerificationFragment  : Hilt_VerificationFragment<VerifyCodeBinding, VerificationViewModel>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        VerifyCodeBinding.inflate(inflater, group, false).apply {
            this.languageWords = this@VerificationFragment.languageWords
        }

    @get:JvmName("screenViewModel")
    val viewModel: VerificationViewModel by viewModels()
    override fun getViewModel() = viewModel

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: SessionStorage


    /**
     * The screen reads one AuthModel from its arguments and keeps it; typing writes the code into
     * it, and every resend and verify call passes that same object.
     */
    internal val authModel by lazy { requireArguments().get("auth_model") as AuthModel }
    /**
     * When the argument is missing, getBoolean returns false, so the normal login flow is used.
     */
    internal val verifyForDelete by lazy { requireArguments().getBoolean("verify_for_delete") }

    override fun onViewReady() {
        binding?.apply {
            // The countdown starts before the click listeners are attached, so the options first
            // appear in the greyed colour.
            startResendTimer()

            secondOptionView.apply {
                // The email resend is offered only for email contacts, and voice and SMS only for
                // mobile ones; for example, with authType Email only secondOptionView stays
                // visible.
                visibility = if (authModel.authType == AuthModel.TabType.Mobile) View.GONE else View.VISIBLE
                this.setOnSafeClickListener { viewModel.resendCode(authModel, AuthModel.ResendCodeType.email) }
            }
            firstOptionView.apply {
                visibility = if (authModel.authType == AuthModel.TabType.Mobile) View.VISIBLE else View.GONE
                this.setOnSafeClickListener { viewModel.resendCode(authModel, AuthModel.ResendCodeType.voice) }
            }
            thirdOptionView.apply {
                visibility = if (authModel.authType == AuthModel.TabType.Mobile) View.VISIBLE else View.GONE
                this.setOnSafeClickListener { viewModel.resendCode(authModel, AuthModel.ResendCodeType.sms) }
            }

            // Every edit stores the text as the code. Reaching exactly 4 characters verifies at
            // once, and a fifth character does not; deleting back to 4 characters verifies again.
            codeInput.doAfterTextChanged { text ->
                authModel.code = text?.toString()
                if (text?.length == 4) viewModel.verifyCode(authModel, verifyForDelete)
            }
            // A manual submit sends whatever is stored in the model, even a code shorter than 4
            // characters.
            submitButton.setOnClickListener { viewModel.verifyCode(authModel, verifyForDelete) }
        }
    }

    private fun startResendTimer() {
        updateTabColors(false)
        // The countdown is handed to DebounceTimer along with this fragment and the resend_after
        // header text.
        DebounceTimer(this, languageWords.blocks.header["resend_after"]).start()
    }

    /**
     * Gives all three resend options the same look: the primary colour when they can be clicked,
     * and the lighter border colour otherwise.
     */
    fun updateTabColors(isClickable: Boolean) {
        binding?.apply {
            val activeColor = if (isClickable) {
                ViewUtils.getPrimaryColor()
            } else {
                ViewUtils.getColorFromRes(R.color.lighter_border3, root)
            }
            // Here radii holds the 1.5dp stroke width and corners the 4dp corner radius, both
            // converted to pixels.
            val radii = ViewUtils.dpToPx(1.5f)
            val corners = ViewUtils.dpToPxFloat(4f)
            val drawable = DrawableUtils.createGradientDrawable(
                0,
                strokeWidth = radii,
                strokeColor = activeColor,
                cornerRadius = corners
            )
            // The three views share one drawable instance, so they always show the same border.
            listOf(firstOptionView, secondOptionView, thirdOptionView).forEach { item ->
                item.apply {
                    setIconColor(activeColor)
                    setTitleColor(activeColor)
                    background = drawable
                }
            }
        }
    }

    /**
     * With the loader action, the button's second loading argument is true only while the input
     * holds exactly 4 characters.
     */
    override fun onAction(action: SuspendLambdaBase) {
        when(action) {
            is ShowLoaderAction -> binding?.apply{ submitButton.setLoading(action.showLoader, codeInput.length() == 4) }
            is ResendTimerAction -> startResendTimer()
            is BackNavigationAction -> findNavController().popBackStack()
            is LoginSuccess -> {
                val res = action.loginModel
                // The analytics user id is the contact that was just verified: the mobile number
                // for Mobile, the email otherwise.
                if (authModel.authType == AuthModel.TabType.Mobile) {
                    AnalyticsLogger.logEvent("login_mobile")
                    AnalyticsLogger.firebaseAnalytics.setUserId(authModel.mobile)
                } else {
                    AnalyticsLogger.logEvent("login_email")
                    AnalyticsLogger.firebaseAnalytics.setUserId(authModel.email)
                }
                // A new customer's session is not saved here; the same AuthModel goes on to
                // registration, whose view model saves the session after sign-up.
                when(res.case) {
                    LoginModel.Case.NewCustomer -> {
                        AnalyticsLogger.logEvent("register_new")
                        navigate(R.id.action_verificationFragment_to_registerNewUserFragment, bundleOf("arg_title" to  languageWords.common.titles["registration"], "auth_model" to authModel))
                    }
                    else ->
                        run {
                            // The session is saved before the home route is sent, so home opens
                            // already signed in.
                            userShared.saveLoginModel(res)
                            AnalyticsLogger.logEvent("login")
                            sendAction(NavigationRoutes.homeRoute, false)
                        }
                }
            }
            else -> {}
        }
    }
}
