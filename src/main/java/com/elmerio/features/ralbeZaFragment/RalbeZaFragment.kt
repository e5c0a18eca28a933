/*
 * Builds the store screen's bottom navigation from the app's tab settings and gives each supported
 * tab its own navigation host fragment, attached while its tab is selected and detached otherwise.
 * onCreate registers fragment-result listeners for login, cart generation, deep links, child
 * actions and tab resets. onViewReady either shows the store-unavailable view and stops, or builds
 * the menu, the hosts and their selection, reselection and back-stack listeners, then colours the
 * app bar and loads the cart. Cart loading goes through the injected cart storage and the view
 * model's cart repository. The search helpers hand their results to the view model's response
 * handler.
 */
package com.elmerio.features.ralbeZaFragment

import app.ralbeza.events.RalbeZaResultListener

import app.base.ui.ParcelableBase as SuspendLambdaBase
import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.storage.CartStorage
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.models.appArchitecture.enums.getFont
import config.BuildConfig
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RalbeZaBinding
import app.databinding.RalbeZaBinding2
import app.ralbeza.ui.handleAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui3.FontTypefaceSpan
import app.storage.SessionStorage
import app.core2.AppTheme
import app.core2.createSizedView
import viewutils.ViewUtils

/**
 * Hilt sets the lateinit fields below when the fragment attaches, so they can be read from
 * onCreate and onViewReady.
 */
@AndroidEntryPoint
class RalbeZaFragment : Hilt_RalbeZaFragment<RalbeZaBinding, RalbeZaViewModel>() {

    companion object {
        /**
         * Index of the first tab: its menu id becomes the initial selection, and its host is the
         * only one made primary during setup.
         */
        const val TAB_COUNT_START = 0
    }

    /**
     * Hands the base fragment the fragment-scoped view model, which loadCart, refreshCart and the
     * search methods also use.
     */
    override fun getViewModel(): RalbeZaViewModel = ralbeZaViewModel


    /**
     * Created lazily on first access and kept across configuration changes for this fragment.
     */
    private val ralbeZaViewModel by viewModels<RalbeZaViewModel>()

    /** The shell's handlers read the view model as a property. */
    @get:JvmName("shellViewModel")
    val viewModel: RalbeZaViewModel get() = ralbeZaViewModel

    @Inject
    lateinit var appData: AppData

    val permissions = arrayOf(Manifest.permission.CAMERA)

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: SessionStorage

    @Inject
    lateinit var cartShared: CartStorage

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. Only when every requested permission is granted does
     * onViewReady run again; a single denial leaves the screen as it is.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted: Map<String, @JvmSuppressWildcards Boolean> ->
            if (isGranted.entries.all { it.value }) {
                // A second run is why onViewReady clears the menu and reuses hosts found by tag.
                onViewReady()
            }
        }

    /**
     * Its result callback is empty, so returning from the launched activity triggers nothing here.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Every action, including those sent by the result listeners below, goes through handleAction
     * with this fragment.
     */
    override fun onAction(action: SuspendLambdaBase) { handleAction(action, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager with this fragment as the lifecycle owner,
        // so it stops firing once this fragment is destroyed. On each result the cart is reloaded
        // with refresh, then the reload and assign actions are sent in that order.
        requireActivity().supportFragmentManager.setFragmentResultListener("login_actions", this) { _, _ ->
            loadCart(refresh = true)
            onAction(app.ralbeza.events.ReloadCartAction)
            // A cart filled as a guest becomes the customer's (the server moves in the customer's open cart's items).
            onAction(app.ralbeza.events.AssignCartAction)
        }
        // Asks the view model for a newly generated cart, whatever cart is stored.
        requireActivity().supportFragmentManager.setFragmentResultListener("generate_new_cart", this) { _, _ ->
            getViewModel().loadCart()
        }
        // Deep links, the tabs' actions and a tab reset are handled by RalbeZaResultListener.
        requireActivity().supportFragmentManager.setFragmentResultListener("deep_linking", this, RalbeZaResultListener(this, 2))
        // Results set on the child fragment manager, by fragments inside the tab hosts, arrive
        // here rather than on the activity's manager.
        childFragmentManager.setFragmentResultListener("action", this, RalbeZaResultListener(this, 3))
        requireActivity().supportFragmentManager.setFragmentResultListener("reset_home_tabs", this, RalbeZaResultListener(this, 0))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = RalbeZaBinding2.inflate(inflater, container, false)

    /**
     * Runs the full screen setup; it can run more than once, for example after the camera
     * permission is granted.
     */
    override fun onViewReady() {
        // Availability must be exactly true; null counts as unavailable, as does any store status
        // other than Active.
        if (appSetting.storeStatus != AppSetting.MaintenanceType.Active || appSetting.availability != true) {
            // Preview builds skip this branch and build the tabs even while the store is
            // unavailable.
            if (!BuildConfig.IS_PREVIEW) {
                binding?.headerContainer?.visibility = View.GONE
                binding?.endIcon?.apply {
                    setOnInflateListener { _, _ -> }
                    // A view stub can be inflated only once, so a repeated run must not inflate it
                    // again.
                    if (!isInflated) {
                        viewStub?.inflate()
                    }
                }
                // Returning here skips the tabs, the app bar colours and the cart load.
                return
            }
        }
        // The label lets an unsupported tab type leave this whole block, which skips the hosts,
        // listeners and tab sizing; the app bar colouring and cart loading after it still run.
        binding?.bottomNavigation?.let bottomNav@{ bottomNavigationView ->
            val navGraphIds = mutableListOf<Int>()
            // Id of the first tab, selected once all tabs are added
            var firstNavRes = 0

            // allTabs is only read by the reselection recolour loop, which takes each item's icon
            // from it.
            val allTabs = languageWords.mobileApp.tabs ?: arrayListOf()

            val customTabs = appData.tabBar?.tabs
            if (customTabs != null) {
                for (customTab in customTabs) {
                    // Matching is by type only, so an appData tab whose type the language list
                    // already has is not added, and that tab's icon then comes from the language
                    // entry.
                    val matches = allTabs.find { it.type == customTab.type }
                    if (matches == null) {
                        allTabs.add(customTab)
                    }
                }
            }

            // Colours are kept as Long ARGB values and narrowed with toInt() where used; for
            // example 0xFFFFFFFF becomes -1, which equals Color.WHITE.
            val selectedTabColor = appData.tabBar?.selectedTabColor ?: Color.BLACK.toLong()
            val unselectedTabColor = appData.tabBar?.unselectedTabColor ?: Color.WHITE.toLong()


            // Only the Default design uses this span, for its tab labels.
            val customFontTypeface = getFont(bottomNavigationView.context, AppTheme.fontFileName)
            val customFontSpan = FontTypefaceSpan(customFontTypeface)


            // A null background leaves the tab strip white.
            binding?.bottomTabs?.setBackgroundColor(appData.tabBar?.bg?.toInt() ?: Color.WHITE)

            // Default design shows labels and uses 16dp icons; every other design uses 20dp icons.
            val navigationIconSize = if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Default)  ViewUtils.dpToPx(16f) else ViewUtils.dpToPx(20f)

            // Each tab adds one graph to navGraphIds and one menu item with the same id, so menu
            // order and nav host index stay aligned.
            // A repeated run rebuilds the menu instead of adding every tab's item again.
            bottomNavigationView.menu.clear()
            // toList() iterates over a snapshot of the appData tabs; the index decides the first
            // tab and its initial icon colour. The language entry of the same type, if any,
            // supplies the translated label.
            appData.tabBar?.tabs?.let { it.toList() }?.forEachIndexed { index, appDataTabs ->
                val updatedTabs = languageWords.mobileApp.tabs?.find { it.type == appDataTabs.type }
                // The title stays null outside the Default design, so those items are added
                // without a label.
                var text: SpannableStringBuilder? = null

                if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Default) {
                    bottomNavigationView.labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_LABELED
                    text = SpannableStringBuilder(updatedTabs?.text ?: appDataTabs.text)
                    // The font span covers the whole label, from 0 to its length.
                    text.setSpan(customFontSpan, 0, text.length, 0)
                }

                // Each supported type appends its graph to navGraphIds in menu order and yields a
                // menu id. The host setup below looks tabs up by the graph's own id, so each menu
                // id here must equal the id its graph declares.
                val id: Int = when (appDataTabs.type) {
                    ScreenType.Category -> {
                        navGraphIds.add(R.navigation.nav_categories)
                        R.id.nav_categories
                    }
                    ScreenType.Notification -> {
                        navGraphIds.add(R.navigation.nav_notifications)
                        R.id.nav_notifications
                    }
                    ScreenType.Wishlist -> {
                        navGraphIds.add(R.navigation.nav_wishlist)
                        R.id.nav_wishlist
                    }
                    ScreenType.Home -> {
                        navGraphIds.add(R.navigation.nav_home_page)
                        R.id.nav_home_page
                    }
                    ScreenType.Cart -> {
                        navGraphIds.add(R.navigation.nav_cart)
                        R.id.nav_cart
                    }
                    ScreenType.Orders -> {
                        navGraphIds.add(R.navigation.nav_orders)
                        R.id.nav_orders
                    }
                    ScreenType.Settings -> {
                        navGraphIds.add(R.navigation.nav_settings)
                        R.id.nav_settings
                    }
                    // An unsupported tab type stops the whole bottom navigation setup
                    else -> return@bottomNav
                }

                // Every item gets order 0, so the menu keeps the order in which tabs are added.
                bottomNavigationView.menu.add(0,id, 0, text).apply {
                    // The type name is stored here as the key that the recolour loop matches
                    // against allTabs; without a type the label, then an empty string, is used.
                    titleCondensed = appDataTabs.type?.name ?: updatedTabs?.text ?: ""
                    // The first tab's icon starts in the selected colour unless the design is
                    // Background, where every icon starts unselected; a missing icon value becomes
                    // 0.
                    icon = createSizedView(bottomNavigationView.context, appDataTabs.icon?.toInt() ?: 0, (if (index == 0) {
                        if (appData.tabBar?.elementDesign != TabBar.TabBarDesign.Background) selectedTabColor else unselectedTabColor
                    }else unselectedTabColor).toInt(), navigationIconSize.toFloat())
                }

                // Remembered so the first tab can be selected after all hosts exist.
                if (index == TAB_COUNT_START) {
                    firstNavRes = id
                }

                // Checked items take the selected colour; any other enabled item takes the
                // unselected one.
                val colorStateList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(selectedTabColor.toInt(), unselectedTabColor.toInt())
                )

                // An identical second list is built for the icon tint.
                val colorStateList2 = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled)
                    ),
                    intArrayOf(selectedTabColor.toInt(), unselectedTabColor.toInt())
                )

                // Both lists are reassigned on each iteration with the same colours, so the last
                // assignment holds.
                binding?.bottomNavigation?.apply {
                    itemTextColor = colorStateList
                    itemIconTintList = colorStateList2
                }

            }

            // initialStartDestinationId holds the first host's graph id, which is also the first
            // menu id; tags maps each graph id to its host's tag; homeNavId holds the controller
            // of the tab being shown.
            var initialStartDestinationId = 0
            val tags = SparseArray<String>()
            val homeNavId = MutableLiveData<NavController>()

            binding?.bottomNavigation?.let { navView ->
                navGraphIds.toIntArray().forEachIndexed { index, navId ->
                    val str = "bottomNavigation#$index"
                    // A host already present under this tag, for example after a second run or a
                    // restored state, is reused. Otherwise a new one is added with commitNow, so
                    // its navController and graph are ready on the next line.
                    val navHostFragment = childFragmentManager.findFragmentByTag(str) as NavHostFragment?
                        ?: NavHostFragment.create(navId).also { fragment ->
                            childFragmentManager.beginTransaction()
                                .add(R.id.nav_host_store, fragment, str)
                                .commitNow()
                        }
                    val graphId = navHostFragment.navController.graph.id
                    if (index == 0) {
                        initialStartDestinationId = graphId
                    }

                    // also records the tag for every host before the comparison, so tags is
                    // complete even for hosts that get detached.
                    val isValueOfNavigationBarSelected = navView.selectedItemId == graphId.also {
                        tags.put(it, str)
                    }

                    // Only the host of the current selection is attached and feeds homeNavId;
                    // every other host is detached, so one tab's view exists at a time.
                    if (isValueOfNavigationBarSelected) {
                        homeNavId.setValue(navHostFragment.navController)
                        childFragmentManager.beginTransaction()
                            .attach(navHostFragment)
                            .apply {
                                // During setup only the first tab's host is made primary, which
                                // gives it system back handling.
                                if (index == TAB_COUNT_START) {
                                    setPrimaryNavigationFragment(navHostFragment)
                                }
                            }
                            .commitNow()
                    } else {
                        childFragmentManager.beginTransaction()
                            .detach(navHostFragment)
                            .commitNow()
                    }
                }
                var currentNavMenuItemTag = tags.get(navView.selectedItemId)
                val firstFragmentMenuItemTag = tags.get(initialStartDestinationId)
                // Kept up to date by the selection listener and read by the back-stack listener.
                var isOnFirstFragment: Boolean = firstFragmentMenuItemTag == currentNavMenuItemTag

                // Returning true accepts the new selection; reselecting the tag already shown
                // returns false and changes nothing. For example, moving from tag
                // bottomNavigation#0 to #2 attaches #2, makes it primary and detaches #0 in one
                // synchronous commit.
                navView.setOnItemSelectedListener { item ->
                    val newlySelectedItemTag = tags.get(item.itemId)
                    if (currentNavMenuItemTag != newlySelectedItemTag) {
                        val selectedFragment = childFragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                        val previousFragment = childFragmentManager.findFragmentByTag(currentNavMenuItemTag)
                        childFragmentManager.beginTransaction()
                            .attach(selectedFragment)
                            .setPrimaryNavigationFragment(selectedFragment)
                            .apply {
                                if (previousFragment != null) {
                                    detach(previousFragment)
                                }
                            }
                            .commitNow()
                        currentNavMenuItemTag = newlySelectedItemTag
                        isOnFirstFragment = firstFragmentMenuItemTag == currentNavMenuItemTag
                        // Updated only after the commit, so the new host's controller is attached
                        // when observers receive it.
                        homeNavId.setValue(selectedFragment.navController)

                        // Recolor the tab icons for the new selection
                        val menu = navView.menu
                        // Icons carry their colour, so each one is rebuilt: only the chosen item
                        // gets the selected colour, and even it does not in the Background design.
                        // A menu item with no matching tab gets icon 0.
                        for (position in 0 until menu.size()) {
                            val menuItem = menu.getItem(position)
                            val tab = allTabs.find { it.type?.name == menuItem.titleCondensed }
                            val color = if (menuItem.itemId == item.itemId &&
                                appData.tabBar?.elementDesign != TabBar.TabBarDesign.Background
                            ) selectedTabColor else unselectedTabColor
                            menuItem.icon = createSizedView(navView.context, tab?.icon?.toInt() ?: 0, color.toInt(), navigationIconSize.toFloat())
                        }
                        true
                    } else {
                        false
                    }
                }

                val fragmentManager = childFragmentManager
                // Reselecting a tab pops its stack back to the graph's start destination and keeps
                // that destination.
                navView.setOnItemReselectedListener { item ->
                    val navHostFragment3 = fragmentManager.findFragmentByTag(tags.get(item.itemId)) as NavHostFragment
                    val navController = navHostFragment3.navController
                    navController.popBackStack(navController.graph.startDestinationId, false)
                }
                // Acts only when another tab is marked current while the first tab's host exists
                // and is attached. It then selects the first tab, which runs the selection
                // listener, and points homeNavId at that host's controller.
                childFragmentManager.addOnBackStackChangedListener {
                    if (!isOnFirstFragment) {
                        val firstFragment = childFragmentManager.findFragmentByTag(firstFragmentMenuItemTag) as NavHostFragment?
                        if (firstFragment != null && !firstFragment.isDetached) {
                            navView.selectedItemId = initialStartDestinationId
                            homeNavId.setValue(firstFragment.navController)
                        }
                    }
                }
            }

            homeNavId.observe(this) { }

            // Selecting the first tab's id runs the selection listener; if that tab is already
            // current, the listener returns false and nothing changes.
            bottomNavigationView.selectedItemId = firstNavRes

            // Sizes the tab strip by the number of menu items actually added.
            binding?.bottomTabs?.setTabsSize(bottomNavigationView.menu.size())
        }

        binding?.apply {
            appData.appBar?.let {
                // Without an app bar background the default 0xFFFFFFFF narrows to -1, opaque
                // white, for both the toolbar and the content area; the subtitle falls back to
                // white too.
                val color = (it.bg ?: 0xFFFFFFFF).toInt()
                toolbar.setBackgroundColor(color)
                contentContainer.setBackgroundColor(color)
                subtitleText.setTextColor(it.iconsColor?.toInt() ?: Color.WHITE)
            }
        }

        // Launched in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed; the cart request is started before the services are set up.
        lifecycleScope.launch {
            loadCart()
            app.ralbeza.events.initServices(this@RalbeZaFragment)
        }

    }

    /**
     * A requested cart id wins over the stored one. With neither, a new cart is generated instead.
     * For example, with stored id 42 and no request, cart 42 is fetched with the given refresh
     * flag.
     */
    fun loadCart(requestedCartId: Any? = null, refresh: Boolean = false, message: String? = null, showError: Boolean = false) {
        val generateCart =
            cartShared.getCart()
        // The stored cart's id, or null when no cart is stored.
        val generateCartId = if (generateCart != null) {
            generateCart.cartId
        } else {
          null
        }

        if (generateCartId == null && requestedCartId == null) {
            getViewModel().loadCart()
            return
        }
        val cartId: Any? = if (requestedCartId != null) {
            requestedCartId
        } else {
            generateCartId
        }

        cartId?.let {
            val model = getViewModel()
            // Both callbacks are empty, so nothing in this method reacts to the fetch result.
            model.collectSafely(model.cartRepository.getCart(it, refresh), { }, { })
        }
    }

    /** A refresh result: the stored cart is fetched again, skipping the cached copy. */
    fun refresh() = refreshCart(force = true)

    /**
     * Reloads the stored cart (force skips the cached copy); its item count, kept by the
     * repository, then goes on the cart tab's badge. Without a stored cart a new one is made.
     */
    fun refreshCart(force: Boolean = false) {
        // With no stored cart id, loadCart runs with refresh set from force.
        val cartId = cartShared.getCartId() ?: return loadCart(refresh = force)
        val model = getViewModel()
        // The cart badge update is sent only when the fetch succeeds.
        model.collectSafely(model.cartRepository.getCart(cartId, force), { onAction(app.ralbeza.events.UpdateCartBadge) }, { })
    }

    /**
     * Navigates with resId after clearing this screen's back stack, or, with destinationId, pops
     * back to that destination. Like navigate, a given id must be the current destination.
     */
    fun navigateToReset(resId: Int? = null, args: Bundle? = null, id: Int? = null, destinationId: Int? = null) {
        // Uses the controller of the navigation host that holds this fragment.
        val navController = NavHostFragment.findNavController(this)
        // A destination id takes precedence: the stack is popped to it, the destination is kept,
        // and the other arguments are ignored.
        if (destinationId != null) {
            navController.popBackStack(destinationId, false)
            return
        }
        // Nothing happens without resId, and when id is given the navigation runs only while that
        // id is the current destination, so a repeated tap cannot navigate twice.
        if (resId == null || (id != null && navController.currentDestination?.id != id)) return
        // Popping up to the graph's own id, inclusive, clears every entry of this graph before
        // resId opens.
        navController.navigate(resId, args, androidx.navigation.NavOptions.Builder().setPopUpTo(navController.graph.id, true).build())
    }

    /** Opens the products list for the search query typed in the app bar. */
    fun onGetMoreProducts(query: String) {
        // Uses the global action, so it works from whichever destination is current; the query
        // becomes the search keyword.
        navigate(
            R.id.action_global_productsCategoryFragment,
            app.productscategory.events.ProductsCategoryBundleFactory.buildArguments(searchKeyword = query, languageWords = languageWords),
        )
    }

    /** Searches products for the typed text; the result comes back as GetSearchProductSuccess. */
    fun onSearchTextChanged(query: String) {
        val model = getViewModel()
        // The same request and handler as the view model's search method, started from the
        // fragment.
        model.collectSafely(model.productsRepository.searchProducts(query), onSuccess = app.ralbeza.events.RalbeZaResponseHandler(model, 3))
    }
}
