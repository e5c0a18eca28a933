/*
 * Hosts the nav graph and reacts to app-wide events: fragments' actions arrive in handleViewState,
 * notification taps arrive in handleNotification, and new intents go to the deep-link coroutine.
 * Both permission launchers are registered as property initializers, during construction, which is
 * before the activity starts, as the result API requires. Once the content is ready, start-up work
 * runs in two lifecycle-bound coroutines. Login and logout go out as fragment results with empty
 * bundles, where the key alone carries the meaning.
 */
package com.elmerio.features.mainActivity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.helpers.FeatureHelper
import app.base.ui.ShowErrorMessage
import app.base.ui.ShowSuccessMessage
import app.databinding.ActivityMainBinding
import app.dispatch.Dispatcher
import app.norneria.ActivityCreationExtrasProvider
import app.norneria.ActivityViewModelProvider
import app.norneria.CreateNotificationsChannel
import app.norneria.DeepLinkIntentCoroutine
import app.norneria.GeneratedComponentActivity
import app.norneria.MainActivityCallback
import app.norneria.MainActivityInitCoroutine
import app.norneria.MainActivityPostLaunchCoroutine
import app.norneria.UserLoginRequired
import app.norneria.UserLoggedOut
import mainactivity.LoggedInAction
import app.storage.SessionStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.DeepLinking
import com.elmerio.models.Notification
import com.elmerio.models.NotificationAlert
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.base.ui.ParcelableBase as ViewState

/**
 * The app's only navigation activity. Its layout holds the nav host (splash first); it listens for
 * the fragments' main actions, deep links and notification taps, and asks for the notification
 * permission once the notification channels are known.
 */
class MainActivity : GeneratedComponentActivity() {

    companion object {
        const val UNUSED_ZERO = 0
    }

    /**
     * Injected before use, and reading it earlier throws UninitializedPropertyAccessException;
     * only the logout branch uses it here.
     */
    @Inject
    lateinit var userShared: SessionStorage

    /**
     * Created on first access. The store, factory and extras each come from a provider whose
     * result is cast, so a provider that returns another type throws ClassCastException.
     */
    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        { ActivityViewModelProvider(this, 1).invoke() as ViewModelStore },
        { ActivityViewModelProvider(this, 0).invoke() as ViewModelProvider.Factory },
        { ActivityCreationExtrasProvider(this, 2).invoke() as CreationExtras }
    )

    /**
     * Notification permission exists from Android 13; before it there is nothing to ask.
     */
    val notificationPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            arrayOf()
        }

    // Dispatcher kind 2: snackbar on denial, OneSignal set-up and token sending on grant.
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), Dispatcher(this, 2)::onActivityResult)

    // Opens the app's system settings from the permission snackbar; the result itself is not needed.
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun onContentReady() {
        // Both coroutines use the main dispatcher and are cancelled when the activity is
        // destroyed; the second doesn't wait for the first to finish.
        lifecycleScope.launch { MainActivityInitCoroutine(this@MainActivity).run() }
        lifecycleScope.launch { MainActivityPostLaunchCoroutine(this@MainActivity).run() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, getIntent would keep returning the intent the activity was first started
        // with.
        setIntent(intent)
        lifecycleScope.launch { DeepLinkIntentCoroutine(this@MainActivity, intent).run() }
    }

    /**
     * Runs one action sent on the "action" channel.
     */
    fun handleViewState(state: ViewState) {
        when (state) {
            // The channels come from the schema; once they are known the permission is asked.
            is CreateNotificationsChannel -> MainActivityCallback(this, 0).invoke(state.channels)
            is UserLoginRequired -> {
                // If no nav host is found nothing happens; otherwise the login sheet opens in
                // guest mode.
                val host = supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment?
                host?.navController?.navigate(R.id.hostLoginSheetFragment, bundleOf("isGuest" to true))
            }
            // A login finished: the screens that show the customer (the account tab, product and
            // page comments) read the session again, and those listening for "login_actions" (the
            // store shell, the loyalty program) reload what depends on the customer.
            is LoggedInAction -> {
                // A result set while no listener is started is kept until one starts, so screens
                // that are not yet visible still get it.
                supportFragmentManager.setFragmentResult("user_login_successful", bundleOf())
                supportFragmentManager.setFragmentResult("login_actions", bundleOf())
            }
            is UserLoggedOut -> {
                // Cleared before the signal, so listeners that read the session again already see
                // it empty.
                userShared.clearSession()
                supportFragmentManager.setFragmentResult("user_login_successful", bundleOf())
            }
            is ShowErrorMessage -> state.error?.errorMessage?.let { showMessage(it) }
            is ShowSuccessMessage -> state.message?.let { showMessage(it) }
            // A sheet's failed request (BaseBottomSheetFragment), handed on by the screen under it.
            is actions.ErrorAction -> state.error?.errorMessage?.let { showMessage(it) }
            else -> {}
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * A tapped notification: a type naming a screen goes out as a deep link, an order's opens the
     * order, otherwise a url is opened in the browser.
     */
    fun handleNotification(notification: NotificationAlert) {
        // Without additional data, a tap does nothing.
        val data = notification.additionalData ?: return
        // The name match ignores case, so "abc" matches a constant named ABC. It is tried before
        // the order check, so a matching name always wins.
        val type = DeepLinking.DeepLinkType.values().firstOrNull { it.name.equals(data.type, true) }
        if (type != null) {
            val deepLinking = DeepLinking(type, data.id ?: 0L)
            supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to deepLinking))
        } else if (data.type.equals(Notification.Type.Order.name, true) && data.id != null) {
            // Reached only when the type is Order and an id is present; a missing title becomes
            // empty.
            openOrderOverStore(data.id, notification.title ?: "")
        } else if (!data.url.isNullOrEmpty()) {
            // Uri.parse doesn't validate the url. If no app can open it, startActivity throws and
            // the error is only printed.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An order's notification opens the order's details (as a tapped row of the notifications list
     * does), over the store shell once the splash has led there.
     */
    private fun openOrderOverStore(orderId: Long, title: String) {
        // Without a nav host, no listener is added and the tap is dropped.
        val controller = (supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment?)?.navController ?: return
        // NavController calls a new listener at once with the current destination, so a store
        // shell that is already showing opens the order immediately.
        controller.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(navController: NavController, destination: NavDestination, arguments: Bundle?) {
                // Other destinations are ignored, and the listener stays until the store shell
                // appears.
                if (destination.id != R.id.ralbeZaFragment) return
                // Removed first, so returning to the store shell later doesn't open the order
                // again.
                navController.removeOnDestinationChangedListener(this)
                // Posted so that navigation starts after the controller has finished reporting the
                // current change, not inside its callback.
                window.decorView.post { navController.navigate(R.id.action_global_orderDetails, FeatureHelper.createOrderArgs(orderId, title)) }
            }
        })
    }

    /**
     * The context notification handlers open screens from.
     */
    fun notificationTarget(): Context = this

    /**
     * This activity's context in the app language, or null once the activity is finishing.
     */
    fun getLocalizedContext(): Context? = if (isFinishing) null else this

    /**
     * The language is read from LanguageStorage when the activity is created again, so a changed
     * locale only needs a restart.
     */
    fun updateLocale(locale: Locale) {
        // Example: with a default of en and an argument of ar, it sets ar and recreates; a second
        // call with ar does nothing.
        if (Locale.getDefault() != locale) {
            Locale.setDefault(locale)
            // recreate rebuilds the activity, so its resources load again under the new default.
            recreate()
        }
    }
}
