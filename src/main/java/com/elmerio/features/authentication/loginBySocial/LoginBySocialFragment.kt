package com.elmerio.features.authentication.loginBySocial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.callbacks.SocialLoginCallback
import app.core2.AppTheme
import app.databinding.WebViewBinding
import app.navigation.NavigationRoutes
import app.storage.SessionStorage
import app.ui3.JsEventBridge
import com.elmerio.bases.EmptyViewModel
import javax.inject.Inject

/**
 * Hosts the social sign-in page in a WebView; the page itself signals completion, after which the
 * user is sent to the home route.
 */
class LoginBySocialFragment : Hilt_LoginBySocialFragment<WebViewBinding, EmptyViewModel>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        WebViewBinding.inflate(inflater, group, false)

    @get:JvmName("screenViewModel")
    val viewModel: EmptyViewModel by viewModels()
    override fun getViewModel() = viewModel

    @Inject
    lateinit var userShared: SessionStorage

    private val socialUrl by lazy { requireArguments().getString("social_url") }

    override fun onViewReady() {
        binding?.webView?.apply {
            // Any page load error pops this screen, so a failed social login returns the user to
            // where they came from.
            setClients(
                onReceivedError = { findNavController().popBackStack() },
                shouldOverrideUrlLoading = { false }
            )
            // socialUrl is appended as a path segment; a missing "social_url" argument yields the
            // literal "null" in the URL.
            loadWithHeaders("${AppTheme.baseUrl}auth/social-login/${socialUrl}")
            // the social login page reports its result through the "Android" JS interface
            // (its events: SocialLoginCallback kind 2 keeps the token or shows the page's message).
            // An event is taken on the main thread, and only from a page of the store itself; only
            // a sign-in leads home.
            addJavascriptInterface(JsEventBridge { event, data ->
                post {
                    if (url?.startsWith(AppTheme.baseUrl) != true) return@post
                    SocialLoginCallback(this@LoginBySocialFragment, 2)(event, data)
                    if (event == "mobile::social-authorized") sendAction(NavigationRoutes.homeRoute, false)
                }
            }, "Android")
        }
    }
}
