/*
 * Sets up the splash screen's listeners, starts the view model's load, and turns the actions it
 * posts into theme, language and navigation changes. applyLanguage stores a chosen language and
 * switches to it. The preview path waits in a coroutine tied to this fragment before asking for
 * the camera. Both activity-result launchers are created as properties, that is, during
 * construction, because registerForActivityResult must be called before the fragment reaches its
 * created state.
 */
package com.elmerio.features.splash

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks2.LoadData
import app.callbacks2.NavigationTarget
import app.callbacks2.SplashAnimationListener
import app.callbacks2.SplashClickHandler
import app.callbacks2.SplashFragmentDelay
import app.callbacks2.SplashSupportedHandler
import app.callbacks2.StartNavigate
import app.core2.AppTheme
import app.databinding.AnimatedEmptyBinding
import app.databinding.SplashBinding2
import app.dispatch.Dispatcher
import app.norneria.CreateNotificationsChannel
import app.storage.LanguageStorage
import app.storage.SchemaStorage
import app.storage.SessionStorage
import app.ui.handlers.ActionHandler
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel
import config.BuildConfig
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.base.ui.ParcelableBase as BaseActionState

/**
 * First screen: plays the splash animation while the store schema loads, applies the saved
 * language, then goes on to intro, host login, store, restaurant or (preview builds) the app
 * preview QR scanner.
 */
class SplashFragment : Hilt_SplashFragment<AnimatedEmptyBinding, SplashViewModel>() {

    companion object {
        const val MASK_WIDTH = 0
    }

    /**
     * Injected at attach; reading any of these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var schemaShared: SchemaStorage

    @Inject
    lateinit var languageShared: LanguageStorage

    @Inject
    lateinit var userShared: SessionStorage

    /**
     * viewModels scopes the instance to this fragment, so it and its readiness flags survive
     * configuration changes.
     */
    private val splashViewModel by viewModels<SplashViewModel>()

    /**
     * The explicit JVM name keeps this property's getter from clashing with the getViewModel()
     * override below.
     */
    @get:JvmName("splashViewModel")
    val viewModel: SplashViewModel
        get() = splashViewModel

    override fun getViewModel(): SplashViewModel = splashViewModel

    // The app preview scans a QR code, so it needs the camera.
    val permissions = arrayOf(Manifest.permission.CAMERA)

    // Dispatcher kind 3: opens the scanner on grant, shows the retry view and a snackbar on denial.
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), Dispatcher(this, 3)::onActivityResult)

    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The layout is inflated directly and wrapped in SplashBinding2, which is returned as the
     * AnimatedEmptyBinding type the base class works with.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AnimatedEmptyBinding =
        SplashBinding2(inflater.inflate(R.layout.fragment_splash, container, false))

    override fun onViewReady() {
        // Without a view nothing is wired up and no load starts.
        val binding = binding ?: return
        binding.animationView.addAnimatorListener(SplashAnimationListener(this))
        binding.toolbarActions.btnClearCache.setOnClickListener { SplashClickHandler(this, 0).invoke(it) }
        binding.toolbarActions.btnSelectBaseUrl.setOnClickListener { ActionHandler(4, binding.toolbarActions, this).invoke(it) }
        binding.toolbarContent.textView.setOnClickListener { SplashClickHandler(this, 1).invoke(it) }
        binding.toolbarContent.root.visibility = View.GONE
        // Preview builds first show the debug form, whose button starts loading; other builds load
        // at once.
        if (BuildConfig.IS_PREVIEW) {
            binding.toolbarActions.root.visibility = View.VISIBLE
        } else {
            binding.toolbarActions.root.visibility = View.GONE
            // This starts the minimum-time wait and the schema request together; navigation
            // follows once the view model's three flags are all set.
            viewModel.loadData()
        }
    }

    override fun onAction(action: BaseActionState) = handleAction(action)

    fun handleAction(action: BaseActionState) {
        when (action) {
            is LoadData -> {
                // Runs before the language handler, so AppTheme already holds the app data when
                // the language is handled.
                AppTheme.applyAppData(action.appData)
                SplashSupportedHandler(this).invoke(languageShared.getCurrentLanguage())
            }
            // The activity asks for the notification permission once it has the channels.
            is CreateNotificationsChannel -> sendMainAction(action)
            is StartNavigate -> when (action.page) {
                NavigationTarget.Intro -> navigate(R.id.action_splashFragment_to_introFragment)
                NavigationTarget.HostLogin -> navigate(R.id.action_splashFragment_to_hostLoginSheetFragment)
                NavigationTarget.Store -> navigate(R.id.action_splashFragment_to_ralbeZaFragment)
                NavigationTarget.Restaurant -> navigate(R.id.action_splashFragment_to_hostRestaurantFragment)
                // The scanner needs the camera: the permission is asked after a short wait.
                NavigationTarget.AppPreview -> lifecycleScope.launch {
                    // lifecycleScope is cancelled when the fragment is destroyed, so leaving
                    // during the wait means no permission request is made.
                    val delay = SplashFragmentDelay(this@SplashFragment)
                    with(delay) { invoke() }
                }
            }
            else -> {}
        }
    }

    /**
     * Saves the language and switches the app to it; the activity restarts only when the locale
     * changes.
     */
    fun applyLanguage(supported: SchemaModel.Supported) {
        // The language is saved before the locale changes, so a restart triggered by changeLocale
        // already reads the new choice.
        languageShared.saveLanguage(supported)
        // AppTheme keeps the iso code as given, possibly null, while the locale below falls back
        // to "ar".
        AppTheme.appLanguage = supported.isoCode
        changeLocale(Locale(supported.isoCode ?: "ar"))
    }
}
