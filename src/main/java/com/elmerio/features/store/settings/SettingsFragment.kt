/*
 * Shows the store's settings list and turns each row tap into a dialog, a navigation or a reload.
 * SettingsViewModel loads the store-about data and, when logged in, the profile. The results come
 * back through onAction, which fills the shared SettingsAdapter. The adapter's click callbacks are
 * wired in observeViewModel, the list is bound in onViewReady, and onStart registers for login
 * results and sets the title. A language or currency change first runs persistState, which keeps
 * local data across a session wipe, and then navigates to the splash screen.
 */
package com.elmerio.features.store.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.storage.CartStorage
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowLoader as ShowLoaderAction
import app.store.SettingsAdapter
import analytics.AnalyticsLogger
import com.google.gson.Gson
import com.elmerio.aloyayri.R
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.appArchitecture.enums.ScreenType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListRefreshBinding2 as ListRefreshBinding
import app.lambdas.SettingsDialogLauncher
import app.lambdas.SettingsCallbacks
import app.lambdas.SettingsItemClickHandler
import app.lambdas.SettingsNavigator
import app.base.ui.AddDeepLinkAction
import app.base.ui.ChangeActivityAction
import app.base.ui.NavigateActionDirection
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.StoreAbout as SettingsItems
import prefs.PreferenceReader
import com.elmerio.models.PaymentMethodModel
import com.elmerio.models.StoreCategory
import app.lambdas.GetStoreAboutSuccess
import app.lambdas.GetUserDataSuccess
import app.lambdas.OnGetLanguageSuccess
import javax.inject.Inject
import app.storage.CategoriesStorage
import app.storage.LanguageStorage
import app.storage.LanguageWordsStorage
import app.storage.PaymentMethodsStorage
import app.storage.SchemaStorage
import app.storage.SessionStorage

@AndroidEntryPoint
class SettingsFragment :
    Hilt_SettingsFragment<ListRefreshBinding, SettingsViewModel>() {
    /**
     * Latest store-about list from GetStoreAboutSuccess, replaced whole on each load. The
     * store-information screen gets a copy of it, and options sheets look up their section in it.
     */
    private var aboutList: ArrayList<StoreAbout> = ArrayList()
    internal var supportedList: ArrayList<SchemaModel.Supported> = ArrayList()
    internal var currencyList: ArrayList<SchemaModel.Currency> = ArrayList()
    /**
     * Named for the JVM because a property called viewModel would compile to a getViewModel()
     * getter that clashes with the override below.
     */
    @get:JvmName("settingsViewModel") val viewModel: SettingsViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Shared by every callback and by onAction. Its aboutItems, languages, currencies, user and
     * isLoggedIn are set from several lifecycle points.
     */
    internal val adapter = SettingsAdapter()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: SessionStorage

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var schemaShared: SchemaStorage
    override fun observeViewModel() {
        super.observeViewModel()
        adapter.onCurrencyClick = {
            SettingsDialogLauncher(this, 3)()
        }
        adapter.onLanguageClick = {
            SettingsDialogLauncher(this, 2)()
        }
        adapter.onHeaderClick = SettingsDialogLauncher(this, 0)
        adapter.onLogoutClick = SettingsDialogLauncher(this, 1)
        adapter.onUserItemClick = { SettingsNavigator(this)(it.toString()) }
        adapter.onSocialMediaClick = { SettingsCallbacks(this, 3)(it) }
        adapter.onTaxClick = { SettingsCallbacks(this, 0)(it) }
        // A tap on a supported row reloads the store-about data with fromUpdate false, the same
        // flag the first load in onViewCreated uses.
        adapter.onSupportedClick = {
            viewModel.updateSettings(false)
        }
        adapter.onNavigateClick = { url ->
            sendAction(AddDeepLinkAction(url))
        }
        // The handler runs first. Then the row's name is compared with the current language words,
        // so only rows titled with one of these five words navigate from here.
        adapter.onItemClick = { model, type -> SettingsItemClickHandler(this)(model, type as? StoreAbout.ContactType)
            when (model.name) {
                languageWords.mobileApp.storeInformation ?: "" -> {
                    hasStoreAboutAction()
                }

                languageWords.global.shippingRates ?: "" -> {
                    sendAction(NavigateActionDirection(SettingsFragmentDirections.actionSettingsFragmentToShippingPriceFragment()))
                }

                languageWords.global.paymentMethod ?: "" -> {
                    sendAction(NavigateActionDirection(SettingsFragmentDirections.actionSettingsFragmentToPaymentFragment()))
                }

                languageWords.global.privacyPolicy ?: "" -> {
                    sendAction(
                        ChangeActivityAction(
                            ChangeActivityAction.ABOUT,
                            privacyPolicy = true
                        )
                    )
                }

                languageWords.global.termsConditions ?: "" -> {
                    sendAction(ChangeActivityAction(ChangeActivityAction.ABOUT, terms = true))
                }

                else -> {}
            }
        }
        // Local state is copied before navigating to the splash screen in the activity's host, so
        // the splash screen starts from the kept values.
        adapter.onCurrencyChange = {
            persistState()
            navigate(
                R.id.action_ralbeZaFragment_to_splashFragment,
                host = R.id.nav_host_activity,
            )
        }
        // Opens the about screen for one entry, passed as a Parcelable under the key about.
        adapter.onAboutClick = {
            navigate(R.id.action_ralbeZaFragment_to_storeAboutFragment, Bundle().apply {
                putParcelable("about", it)
            })
        }
        adapter.onOptionsClick = {
            showOptionsSheet(it)
        }
    }

    /**
     * The destination receives a new ArrayList built from aboutList, not the field's own list.
     */
    private fun hasStoreAboutAction() {
        val fragment = SettingsFragmentDirections.actionSettingsFragmentToStoreAboutFragment()
        fragment.storeAboutList = ArrayList(aboutList)
        sendAction(NavigateActionDirection(fragment))
    }


    /**
     * Builds a sheet for the parent's section, taking its items from the first aboutList entry
     * whose type equals parent.type. Edit opens a fresh sheet for the tapped entry, so sheets can
     * stack. A selection opens that entry on the about screen the same way onAboutClick does.
     */
    private fun showOptionsSheet(parent: StoreAbout) {
        val sub = SettingsOptionsSheetFragment().apply {
            arguments = bundleOf(
                "store_about_list" to aboutList.firstOrNull { it.type == parent.type }?.items as ArrayList<StoreAbout>,
                "parent_store_about" to parent
            )
            onEditClick = {
                showOptionsSheet(it as StoreAbout)
            }
            onItemSelected = {
                navigate(
                    R.id.action_ralbeZaFragment_to_storeAboutFragment,
                    Bundle().apply {
                        putParcelable("about", it as StoreAbout)
                    })
            }
        }
        sub.show(childFragmentManager, "SettingsOptionsSheetFragment")
    }

    // Keeps the locally stored state across the session wipe done before the app restarts
    private fun persistState() {
        // Every value is read before clearPreferences, because a read after it would find the
        // wiped values; the writes below then put each one back. With no context, nothing is kept
        // or wiped.
        context?.let { context ->
            val cart = CartStorage(context).getCart()
            val isOpenIntroImages = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("is_open_intro_images", false)
            val words = LanguageWordsStorage(context).getLanguageWords()
            val language = LanguageStorage(context).getCurrentLanguage()
            val isLangChanged = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("is_lang_changed", false)
            val categories = PreferenceReader(context, 6).readList(StoreCategory::class.java, "categories_list")
            val paymentMethods = PreferenceReader(context, 6).readList(PaymentMethodModel::class.java, "payment_methods")
            val schema = SchemaStorage(context).getSchemaModel()
            // When current_currency or current_symbol is absent, SAR is read and then written
            // back, so after the wipe both keys hold it explicitly.
            val currency = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("current_currency", "SAR") ?: "SAR"
            val symbol = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("current_symbol", "SAR") ?: "SAR"
            val user = userShared.getUser()
            val loginModel = userShared.getLoginModel()
            userShared.clearPreferences()
            // A null cart, user or login model is not written back, so that entry stays wiped.
            if (cart != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("cart", Gson().toJson(cart)).apply()
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("is_open_intro_images", isOpenIntroImages).apply()
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("language_words_model", Gson().toJson(words)).apply()
            CategoriesStorage(context).saveCategories(categories)
            PaymentMethodsStorage(context).savePaymentMethods(paymentMethods)
            SchemaStorage(context).saveSchemaModel(schema)
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("current_currency", currency).apply()
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("current_symbol", symbol).apply()
            LanguageStorage(context).apply {
                saveLanguage(language)
                // The first-time flag is forced to false rather than restored, while the
                // language-changed flag keeps its earlier value.
                setFirstTimeFlag(false)
                setLanguageChanged(isLangChanged)
            }
            if (user != null) {
                userShared.saveUser(user)
            }
            if (loginModel != null) {
                userShared.saveLoginModel(loginModel)
            }
        }
    }

    /**
     * Receives results and UI actions from the view model; any other action is ignored.
     */
    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> {
                binding?.mRefreshLayout?.isRefreshing = action.showLoader
            }

            is GetStoreAboutSuccess -> {
                // For a load of 4 entries, aboutItems ends with 7 items, the 3 placeholders
                // followed by the 4 entries, while aboutList holds only the 4.
                aboutList = action.storeAboutList
                // Three empty entries reserve the rows placed ahead of the store-about items
                adapter.aboutItems.clear()
                adapter.aboutItems.add(StoreAbout())
                adapter.aboutItems.add(StoreAbout())
                adapter.aboutItems.add(StoreAbout())
                adapter.aboutItems.addAll(action.storeAboutList)
                adapter.notifyDataSetChanged()
            }

            is OnGetLanguageSuccess -> {
                // Same sequence as a currency change: keep the local state, then go to the splash
                // screen in the activity's host.
                persistState()
                navigate(
                    R.id.action_ralbeZaFragment_to_splashFragment,
                    host = R.id.nav_host_activity,
                )
            }

            is GetUserDataSuccess -> {
                // The view model requests the profile only while logged in, so this runs only in
                // that case.
                adapter.user = action.user
                adapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("SettingsFragment", "\u0627\u0644\u062d\u0633\u0627\u0628")
    }


    override fun onStart() {
        super.onStart()
        // The listener is on the activity's fragment manager, so a login result set from another
        // screen still reaches this fragment, and it lasts only for this fragment's lifecycle. A key
        // holds one listener and a product page registers for the same one, so the tab registers each
        // time it shows: a logout, told only under this key, then reaches it.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful",
            this,
            FragmentResultListener { _, _ ->
                viewModel.updateSettings()
                adapter.isLoggedIn = userShared.isLoggedIn()
                viewModel.refreshWithFlag()
            })
        // The activity's tab bar is tried first. An empty tab list falls back to the language
        // words' tabs, while a null tab bar or a list with no Settings tab gives an empty title.
        var list = appData.tabBar?.tabs
        if (list != null && list.isEmpty())
            list = languageWords.mobileApp.tabs
        sendAction(
            SetTitleAction(list?.firstOrNull { it.type == ScreenType.Settings }?.text ?: "")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first loads pass fromUpdate false. The refresh gesture and the login result use the
        // default, true.
        viewModel.updateSettings(fromUpdate = false)
        viewModel.refreshWithFlag(fromUpdate = false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListRefreshBinding {
        return ListRefreshBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        binding?.mItemList?.adapter = adapter
        binding?.mRefreshLayout?.setOnRefreshListener {
            viewModel.updateSettings()
            viewModel.refreshWithFlag()
        }
        // Read when the view is ready, so a login in another screen shows here only after the view
        // is rebuilt or the login result above arrives.
        adapter.isLoggedIn = userShared.isLoggedIn()
        // Languages and currencies come from the stored schema; a null supported list becomes an
        // empty one.
        supportedList = schemaShared.getLanguages2().supported ?: ArrayList()
        currencyList = schemaShared.getCurrencies2()
        adapter.languages.run {
            clear()
            addAll(supportedList)
        }
        // The notified positions depend on aboutItems.size at this moment: 1 and 0 before any
        // store-about load, and 8 and 7 after a load of 4 entries.
        adapter.notifyItemChanged(adapter.aboutItems.size + 1)
        adapter.currencies.run {
            clear()
            addAll(currencyList)
        }
        adapter.notifyItemChanged(adapter.aboutItems.size)
    }

    /** The language sheet's choice: keeps the local state for the restart that follows. */
    fun onLanguageChanged() = persistState()

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the options sheet of [item]'s section (contact links, pages). */
        fun showStoreAboutSheet(fragment: SettingsFragment, item: StoreAbout) = fragment.showOptionsSheet(item)
    }
}
