/*
 * Shows the store notifications in a paged list with pull-to-refresh, and an empty-state view with
 * a login button. For logged-in users, loading starts when the view is ready, on refresh and on
 * resume if the adapter is empty. The result comes back through onAction as NotificationsSuccess
 * and goes to the adapter. The adapter's load state then calls updateEmptyState, which chooses
 * between a login prompt, an empty-list message and the plain list. ShowLoader drives the refresh
 * spinner and ProductDetailsSuccess opens product details.
 */
package com.elmerio.features.store.notifications

import app.base.ui.ParcelableBase as ProductDetailsViewType
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowLoader as ShowLoaderAction
import notifications.NotificationOrderAdapter as NotificationsAdapter
import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.viewbinding.ViewBinding
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractButtonListBinding as FragmentNotificationsBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.notification.GetNotificationsSuccess as NotificationsSuccess
import app.notification.GetProductDetailsSuccess as ProductDetailsSuccess
import app.storage.SessionStorage
import app.core2.codePointToString
import androidx.paging.PagingData
import app.norneria.UserLoginRequired
import com.elmerio.models.Notification
import com.elmerio.models.Product

@AndroidEntryPoint
class NotificationsFragment :
    Hilt_NotificationsFragment<FragmentNotificationsBinding, NotificationsViewModel>() {

    /**
     * onAction feeds pages into this adapter, observeViewModel watches its load state, and
     * onResume reads its item count to decide whether to load again.
     */
    internal val adapter = NotificationsAdapter(0)

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: SessionStorage

    /**
     * The property's default getter would be named getViewModel and clash on the JVM with the
     * overridden getViewModel() below, so it gets another name.
     */
    @get:JvmName("notificationsViewModel")
    val viewModel: NotificationsViewModel by viewModels()
    override fun getViewModel() = viewModel

    /** Opens the product screen for [productId]; a missing id does nothing. */
    private fun openProductDetails(productId: Long?) {
        productId?.let { navigateToProductDetails(Product(id = it)) }
    }

    private fun openProductDetails(product: Product) = navigateToProductDetails(product)

    private fun openLogin() = sendMainAction(UserLoginRequired)

    override fun onAction(action: ProductDetailsViewType) {
        // Actions other than these three fall through and are ignored here.
        when (action) {
            is ShowLoaderAction -> {
                binding?.refresh?.isRefreshing = action.showLoader
            }

            is ProductDetailsSuccess -> openProductDetails(action.productDetails)
            is NotificationsSuccess -> lifecycleScope.launch {
                // submitData suspends, so it runs in a coroutine tied to the fragment's lifecycle.
                adapter.submitData(action.notifications as PagingData<Any>)
            }
        }
    }

    override fun onViewReady() {

        // With null, the refresh view's visibility is left alone and only the login state decides:
        // a logged-out user sees the login prompt, and a logged-in user has the empty state
        // hidden.
        updateEmptyState(null)

        if (userShared.isLoggedIn()) {
            viewModel.loadNotifications()
        }

        binding?.apply {
            recycler.apply {
                adapter = this@NotificationsFragment.adapter
                setHasFixedSize(true)
                setItemViewCacheSize(10)
            }

            refresh.setOnRefreshListener { viewModel.loadNotifications() }


            btnLogin.setOnClickListener { openLogin() }
        }
    }

    /**
     * true means the loaded list is empty, false means it has items, and null means no result yet.
     * A non-null value also sets the list's visibility: true hides it and false shows it. Login is
     * checked first, so a logged-out user gets the login prompt whatever is passed. A logged-in
     * user with true gets the empty message and no login button. A logged-in user with false or
     * null gets neither.
     */
    internal fun updateEmptyState(isNullOrEmpty: Boolean?) {

        // when we receive a result -> either success or not -> show view
        isNullOrEmpty?.let { isEmpty -> binding?.refresh?.isVisible = !isEmpty }

        when {

            // Not logged in user
            !userShared.isLoggedIn() -> {
                binding?.apply {
                    notificationEmptyState.isVisible = true
                    btnLogin.isVisible = true
                    notificationEmptyState.setIcon(codePointToString(0xE9AD))
                    notificationEmptyState.setTextTitle(
                        languageWords.mobileApp.strings["notification_unauthenticated_user"]
                    )
                }
            }

            // Logged user && empty list
            isNullOrEmpty == true -> {
                binding?.apply {
                    notificationEmptyState.isVisible = true
                    btnLogin.isVisible = false
                    notificationEmptyState.setIcon(codePointToString(0xE9B1))
                    notificationEmptyState.setTextTitle(
                        languageWords.mobileApp.strings["notification_empty_state_message_auth_user"]
                    )
                }
            }

            else -> binding?.apply {
                notificationEmptyState.isVisible = false
                btnLogin.isVisible = false
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        adapter.setClickListener { notification ->
            app.notification.NotificationsCallback(this, 0)(notification)
        }
        lifecycleScope.launch {
            // Only a finished refresh is checked, so appends and prepends don't re-run this. For
            // example, a refresh that ends with 0 items passes true and the empty message appears.
            adapter.loadStateFlow.collectLatest { loadState ->
                // once loading is done, show the empty state for an empty list
                if (loadState.refresh is LoadState.NotLoading) {
                    updateEmptyState(adapter.itemCount == 0)
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()

        // Set Title
        sendAction(SetTitleAction(languageWords.common.titles["notifications"]), false)

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(inflater, parent, false).also {
            it.words = languageWords
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView( fragmentName = "NotificationsFragment", fragmentLabel = "الاشعارات")
        // load only on first time, then update empty state with existing data
        val isInit = adapter.itemCount == 0
        // load only when user logged in
        if (userShared.isLoggedIn() && isInit) {
            viewModel.loadNotifications()
        }
        // Runs on every resume, so a change in login state since the last visit shows up in the
        // empty state right away.
        updateEmptyState(null)
    }
}
