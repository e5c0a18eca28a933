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
import com.elmerio.views.ElmerioWebView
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
            // Page start/finish callbacks go to the social login callback, which ignores them.
            ElmerioWebView.setClients(
                this, SocialLoginCallback(this@LoginBySocialFragment, 0),
                SocialLoginCallback(this@LoginBySocialFragment, 1)
            )
            // socialUrl is appended as a path segment; a missing "social_url" argument yields the
            // literal "null" in the URL.
            loadWithHeaders("${AppTheme.baseUrl}auth/social-login/${socialUrl}")
            // the social login page reports its result through the "Android" JS interface
            addJavascriptInterface(JsEventBridge { _, _ -> sendAction(NavigationRoutes.homeRoute, false) }, "Android")
        }
    }
}
