/*
 * Runs a timed startup sequence for a RalbeZa fragment: it refreshes the cart, requests home
 * elements, applies the default view action, then waits again and sends INIT_SERVICES. After that
 * it sets up the optional services found in the app settings: Intercom, Zendesk and Smartlook.
 * Each service is set up only when its settings block is present and its required values are
 * non-empty. A Zendesk block also reveals the profile icon as an entry point for support requests.
 * Everything runs in order inside one coroutine, so the delays decide when each step happens.
 */
package app.ralbeza.events

import android.content.res.ColorStateList
import android.view.View
import app.databinding.RalbeZaBinding
import app.ralbeza.ui.SupportRequestClickAction
import app.ralbeza.ui.handleAction
import app.norneria.MainAction
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.smartlook.sdk.smartlook.SmartlookBase
import drawables.createRoundedDrawable as rounded
import extensions.dp
import viewutils.dpToPxFloat
import viewutils.getPrimaryColor
import handlers.BaseResponseHandler
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.delay
import app.core2.setOnSafeClickListener
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

suspend fun initServices(fragment: RalbeZaFragment) {
    delay(250L)
    fragment.refreshCart()
    val viewModel = fragment.viewModel
    // Asks for home elements with false passed to getHomeElements, and routes the result to
    // RalbeZaResponseHandler and BaseResponseHandler, both built with this view model and 2.
    viewModel.callApi(
        viewModel.repository.getHomeElements(false),
        null,
        RalbeZaResponseHandler(viewModel, 2),
        null,
        BaseResponseHandler(viewModel, 2)
    )
    handleAction(RalbeZaViewTypes.DEFAULT, fragment)
    // Because of this wait, INIT_SERVICES and the service setup start at least 1.25 s after the
    // call begins.
    delay(1000L)
    fragment.sendMainAction(MainAction.INIT_SERVICES)
    val intercom = fragment.appSetting.services?.intercom
    if (intercom != null) {
        val application = fragment.activity?.application
        val androidSdkId = intercom.androidSdkId
        val appId = intercom.appId
        // If either Intercom id is null or empty, Intercom is not initialized and the client calls
        // below are skipped.
        if (!androidSdkId.isNullOrEmpty() && !appId.isNullOrEmpty()) {
            Intercom.initialize(
                application,
                androidSdkId,
                appId
            )

            // This and the following client calls come after initialize, inside the same branch.
            Intercom.client().loginUnidentifiedUser()

            // Set the launcher location of the Intercom Chats screen
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
            Intercom.client().setBottomPadding(62f.dp)
        }
    }
    val zendesk = fragment.appSetting.services?.zendesk
    if (zendesk != null) {
        val application = fragment.activity?.application
        val clientId = zendesk.clientId
        val appId = zendesk.appId
        val zendeskUrl = zendesk.zendeskUrl
        // The URL only has to begin with "http", so "https" URLs also pass, while a URL without a
        // scheme skips Zendesk setup.
        if (!clientId.isNullOrEmpty() && !appId.isNullOrEmpty() &&
            !zendeskUrl.isNullOrEmpty() && zendeskUrl.startsWith("http")
        ) {
            application?.let {
                Zendesk.INSTANCE.init(
                    it, zendeskUrl, appId, clientId
                )
            }
            Zendesk.INSTANCE.identity = AnonymousIdentity()
            Support.INSTANCE.init(Zendesk.INSTANCE)
        }
        (fragment.binding as RalbeZaBinding?)?.iconProfile?.apply {
            visibility = View.VISIBLE
            val radius = 180f.dpToPxFloat()
            val primaryColor = getPrimaryColor()
            // If the primary color is 0, the drawable keeps the color that rounded gave it.
            background = rounded(0, 0, -1, radius).also { drawable ->
                if (primaryColor != 0) {
                    drawable.setColor(ColorStateList.valueOf(primaryColor))
                }
            }
            // A click passes this icon view and the fragment to SupportRequestClickAction.
            setOnSafeClickListener(
                SupportRequestClickAction(
                    icons = this, fragment
                )
            )
        }
    }
    val smartLook = fragment.appSetting.services?.smartLook
    if (smartLook != null) {
        val apiKey = smartLook.apiKey
        // Recording starts only when the API key is non-empty.
        if (!apiKey.isNullOrEmpty()) {
            SmartlookBase.setupAndStartRecording(apiKey)
        }
    }
}
