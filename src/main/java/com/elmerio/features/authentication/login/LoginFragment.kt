/*
 * Builds the login form from the injected AppData, AppSetting and LanguageWords: mobile and email
 * tabs, social provider icons, a terms line, input watchers and the submit button. Each listener
 * is a helper object that receives this fragment or the binding together with a small integer
 * code, so the click and text logic lives in those classes. Results come back through onAction:
 * ShowLoader drives the button's loading state, and AuthSuccess moves on to verification with the
 * identifier. The title is sent again each time the screen starts.
 */
package com.elmerio.features.authentication.login

import viewutils.ViewUtils.setTextWeight as applyTextStyle
import viewutils.ViewUtils.createLayoutParams
import viewutils.dpToPx
import viewutils.ViewUtils.resolveColor
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.click.ViewClickDispatcher
import app.base.ui.ParcelableBase as Action
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowLoader as ShowLoaderAction
import com.elmerio.aloyayri.R
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractProfileBinding
import app.callbacks.ForceUpdateCallback
import auth.AuthSuccess
import ih.InputTextWatcher
import ih.ProviderClickListener
import ih.TabSelectedListener
import javax.inject.Inject
import app.core2.LayoutSize
import app.core2.setOnSafeClickListener
import navigation.NavArgs.getNavVerificationBundle as createVerificationBundle
import androidx.viewbinding.ViewBinding as ActivityBinding

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<AbstractProfileBinding, LoginViewModel>() {
    /**
     * Hilt sets these when the fragment attaches, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appSetting: AppSetting
    var isFirstRun = true

    companion object {
        const val PRIVACY_POLICY_URL = "https://store.example/privacy-policy"
    }

    /**
     * Renamed JVM getter, because the default name getViewModel() would clash with the override
     * below.
     */
    @get:JvmName("screenViewModel")
    val viewModel: LoginViewModel by viewModels()
    override fun getViewModel() = viewModel

    /**
     * Makes a single-line, centred, grey label with 8dp padding on every side, which is ellipsized
     * at the end when it is too long; it serves as each tab's custom view.
     */
    fun createLabelView(context: Context, label: String?): ElmerioTextView {
        return ElmerioTextView(context, null).apply {
            id                   = View.generateViewId()
            text                 = label
            gravity              = Gravity.CENTER
            includeFontPadding   = false
            ellipsize            = TextUtils.TruncateAt.END
            maxLines             = 1
            setTextColor(resolveColor(R.color.gray_A1, this))
            // dpToPx turns 8dp into pixels for the current screen density.
            val p = dpToPx(8.0f)
            setPadding(p, p, p, p)
            applyTextStyle(this, 1)
            layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.FILL)
        }
    }

    /**
     * Any other action type is ignored.
     */
    override fun onAction(action: Action) {
        when (action) {
            is ShowLoaderAction -> binding?.actionButton?.setLoading(action.showLoader, true)
            is AuthSuccess -> navigate(
                R.id.action_loginFragment_to_verificationFragment,
                createVerificationBundle(action.identifier, false, languageWords.mobileApp.strings["activation"])
            )
        }
    }

    /**
     * onStart runs on every return to the screen, for example coming back from verification, so
     * the header is set again each time.
     */
    override fun onStart() {
        super.onStart()
        sendAction(SetTitleAction(title = languageWords.blocks.header["login"]), false)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AbstractProfileBinding {
        // The language words are handed to the binding so that the layout's own expressions can
        // read them.
        return AbstractProfileBinding.inflate(inflater, parent, false).apply {
            languageWords = this@LoginFragment.languageWords
        }
    }

    override fun onViewReady() {
        binding?.let { binding ->
            binding.avatarImage.setImageResource(R.mipmap.ic_store_logo)
            this.binding?.tabLayout?.apply {
                // The listener is added before any tab, so the first tab added, which TabLayout
                // selects automatically, is already reported to it.
                addOnTabSelectedListener(TabSelectedListener(this@LoginFragment, this))
                // The tab tag tells whether the tab is the mobile one
                if (appData.isAllowAuthViaMobile == true && appSetting.auth?.mobileAllowed == true)
                    addTab(newTab().apply {
                        tag = true
                        customView = createLabelView(context, languageWords.common.elements["mobile"])
                    })
                addTab(newTab().apply {
                    tag = false
                    customView = createLabelView(context, languageWords.common.elements["email"])
                })
            }
            // Both a null providers list and an empty one hide the provider area.
            this.binding?.contentLayout?.visibility = when (appSetting.providers?.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // firstOrNull only checks that the name is present, so a duplicate in the list changes
            // nothing. Each provider gets a fixed icon and code: apple is iconOne with 0, google
            // is iconThree with 1, and facebook is iconTwo with 2. Providers missing from the list
            // leave their icon unchanged.
            appSetting.providers?.firstOrNull { it == "apple" }?.let { provider: String ->
                this.binding?.iconOne?.apply {
                    visibility = View.VISIBLE
                    setOnSafeClickListener(ProviderClickListener(this@LoginFragment, provider, 0))
                }
            }
            appSetting.providers?.firstOrNull { it == "google" }?.let { provider: String ->
                this.binding?.iconThree?.apply {
                    visibility = View.VISIBLE
                    setOnSafeClickListener(ProviderClickListener(this@LoginFragment, provider, 1))
                }
            }
            appSetting.providers?.firstOrNull { it == "facebook" }?.let { provider: String ->
                this.binding?.iconTwo?.apply {
                    visibility = View.VISIBLE
                    setOnSafeClickListener(ProviderClickListener(this@LoginFragment, provider, 2))
                }
            }
            binding.titleText.apply {
                // Shown only when the constant is non-empty and isFeedbackReportingEnabled is
                // exactly true, so a null hides it.
                isVisible = PRIVACY_POLICY_URL.isNotEmpty() && appSetting.isFeedbackReportingEnabled == true
                // The two words are joined by ".. " and the privacy part is wrapped in <u>, so it
                // renders underlined.
                text = Html.fromHtml(languageWords.mobileApp.strings["accept_terms_conditions"] + ".. <u>" + languageWords.mobileApp.strings["privacy_policy"] + "</u>", 0)
                // This handler receives the text view itself, while the subtitle's handler below
                // receives the fragment.
                setOnSafeClickListener(ForceUpdateCallback(this, 19))
            }
            // Each watcher gets the whole binding plus a code, 0 for phone and 1 for email, and
            // sets doAfterTextChanged on its own input.
            binding.phoneView.doAfterTextChanged = InputTextWatcher(binding, 0)
            binding.emailView.doAfterTextChanged = InputTextWatcher(binding, 1)
            binding.subtitleText.apply {
                // Visible only when auth.forced is exactly true, so a null or missing auth setting
                // hides it.
                visibility = when (appSetting.auth?.forced == true) {
                    false -> View.GONE
                    true -> View.VISIBLE
                }
                setOnSafeClickListener(ForceUpdateCallback(this@LoginFragment, 20))
            }
            // The dispatcher receives both the fragment and the binding under code 3.
            binding.actionButton.setOnClickListener(ViewClickDispatcher(3, this, binding))
        }
    }
}
