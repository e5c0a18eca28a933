/*
 * Shows the site's registration form in a web view and leaves for home once the page sends
 * anything through the "Android" JavaScript interface. The clients and the interface are set up
 * before the URL is loaded, so the page can call the interface as soon as it runs.
 */
package com.elmerio.features.authentication.registrationWebView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.databinding.WebViewBaseBinding
import app.navigation.NavigationRoutes
import app.ui3.JsEventBridge
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.views.ElmerioWebView
import javax.inject.Inject

class RegistrationWebViewFragment : Hilt_RegistrationWebViewFragment<WebViewBaseBinding, EmptyViewModel>() {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        WebViewBaseBinding.inflate(inflater, group, false)

    /**
     * Any result from a launched activity, including a cancel, reloads the current page.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { binding?.webView?.reload() }

    @get:JvmName("screenViewModel")
    val viewModel: EmptyViewModel by viewModels()
    override fun getViewModel() = viewModel

    @Inject
    lateinit var appData: AppData

    override fun onViewReady() {
        binding?.webView?.apply { ElmerioWebView.setClients(this)
            // The event name and data are ignored, so any message from the page ends registration
            // and sends the home route.
            addJavascriptInterface(JsEventBridge { _, _ -> sendAction(NavigationRoutes.homeRoute, false) }, "Android")
            // A slash is added only when baseURL lacks one; for example, both "shop/" and "shop"
            // give "shop/login?form=registration".
            loadWithHeaders(
                "${appData.baseURL}${if(appData.baseURL?.last() == '/') "login?form=registration" else "/login?form=registration"}"
            )
        }
    }
}
