/*
 * Runs two paged order lists behind one tab bar. A TabSelectionListener reacts to tab changes,
 * swipe refresh reloads the selected tab, and each adapter's load states and item clicks go to
 * OrdersFragmentCallback. Fetch results arrive in onAction as GetOrdersSuccess or
 * GetPendingOrdersSuccess and are handed to continuations launched in the view's scope.
 * updateLoginState runs on view setup and on every resume, so it swaps between the login prompt
 * and the tabs.
 */
package com.elmerio.features.store.orders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowLoader as ShowLoaderAction
import app.databinding.OrdersListBinding
import app.helpers.FeatureHelper
import app.orders.parcel.GetOrdersSuccess
import app.orders.parcel.GetPendingOrdersSuccess
import app.orders.parcel.LoadOrdersContinuation
import app.orders.parcel.LoadPendingOrdersContinuation
import app.orders.parcel.OrdersFragmentCallback
import app.orders.parcel.TabSelectionListener
import app.storage.SessionStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.Order
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notifications.NotificationOrderAdapter
import viewutils.ViewUtils

/**
 * Orders tab: tab 0 lists all orders, tab 1 the pending ones, each in its own paged adapter;
 * logged-out users get the login prompt.
 */
@AndroidEntryPoint
class OrdersFragment : Hilt_OrdersFragment<OrdersListBinding, OrdersViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: SessionStorage

    @get:JvmName("getOrdersViewModel")
    private val viewModel: OrdersViewModel by viewModels()
    override fun getViewModel(): OrdersViewModel = viewModel

    // viewType 1 shows order cells.
    val ordersAdapter = NotificationOrderAdapter(1)
    /**
     * Both adapters are fields, so they outlive the view and keep their items when it is
     * recreated.
     */
    val pendingOrdersAdapter = NotificationOrderAdapter(1)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OrdersListBinding {
        return OrdersListBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }

    override fun onViewReady() {
        ordersAdapter.setClickListener(OrdersFragmentCallback(this, 0))
        pendingOrdersAdapter.setClickListener(OrdersFragmentCallback(this, 1))
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of a load state as soon as a newer one arrives, and
            // the collection stops with the view's lifecycle.
            ordersAdapter.loadStateFlow.collectLatest { OrdersFragmentCallback(this@OrdersFragment, 3).invoke(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            pendingOrdersAdapter.loadStateFlow.collectLatest { OrdersFragmentCallback(this@OrdersFragment, 5).invoke(it) }
        }

        binding?.apply {
            button.setOnClickListener {
                navigate(R.id.action_global_loginFragment)
            }
            swipeRefresh.setOnRefreshListener {
                // Only the selected tab's list reloads; the other keeps its pages.
                if (tabs.selectedTabPosition == 0) ordersAdapter.refresh() else pendingOrdersAdapter.refresh()
            }
            recycler.adapter = ordersAdapter
            tabs.addOnTabSelectedListener(TabSelectionListener(tabs, this@OrdersFragment, this, 0))
            // Tabs are added unselected, so no selection fires before their labels are set.
            tabs.addTab(tabs.newTab(), false)
            tabs.addTab(tabs.newTab(), false)
            // Each tab shows its word in a label view, as the login's tabs do, which TabSelectionListener colours:
            // the store's "all" for all orders; the store has no word for the pending ones, so a plain word.
            listOf(languageWords.common.elements["all"], getString(R.string.pending_orders)).forEachIndexed { i, word ->
                tabs.getTabAt(i)?.customView = ElmerioTextView(requireContext(), null).apply {
                    // A store without an "all" word leaves the first label empty.
                    text = word
                    gravity = Gravity.CENTER
                    setTextColor(ViewUtils.getColor(R.color.gray_A1, tabs))
                }
            }
            // Selecting the first tab triggers the first fetch for a logged-in user.
            tabs.selectTab(tabs.getTabAt(0))
        }
        updateLoginState()
    }

    /**
     * On the first resume both lists are still empty, so nothing is refreshed on top of the first
     * fetch; later, a list with 12 orders reloads while an empty pending list is left alone.
     */
    override fun onResume() {
        super.onResume()
        // A login done elsewhere shows up here when the user comes back.
        updateLoginState()
        // Shown again (back from an order's page, where the order may have been cancelled): the
        // lists already loaded reload, so they show the orders' current states.
        listOf(ordersAdapter, pendingOrdersAdapter).filter { it.itemCount > 0 }.forEach { it.refresh() }
    }

    private fun updateLoginState() {
        val loggedIn = userShared.isLoggedIn()
        binding?.apply {
            emptyState.isVisible = !loggedIn
            button.isVisible = !loggedIn
            tabs.isVisible = loggedIn
            swipeRefresh.isEnabled = loggedIn
            // updateEmptyState never turns the alternate message on for a logged-out user either.
            if (!loggedIn) emptyStateAlt.visibility = View.GONE
        }
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> binding?.swipeRefresh?.isRefreshing = action.showLoader
            is GetOrdersSuccess -> viewLifecycleOwner.lifecycleScope.launch(block = LoadOrdersContinuation(this, action))
            is GetPendingOrdersSuccess -> viewLifecycleOwner.lifecycleScope.launch(block = LoadPendingOrdersContinuation(this, action))
            else -> {}
        }
    }

    fun updateEmptyState(isEmpty: Boolean) {
        // Example: an empty list for a logged-in user shows the message; when logged out, it stays
        // hidden whatever the list holds.
        binding?.emptyStateAlt?.isVisible = isEmpty && userShared.isLoggedIn()
    }

    fun navigateToOrderDetails(order: Order) {
        // An order without an id opens id 0, and a missing "details" word gives empty text.
        navigate(
            R.id.action_global_orderDetails,
            FeatureHelper.createOrderArgs(order.id ?: 0L, languageWords.pages.orders["details"] ?: "")
        )
    }
}
