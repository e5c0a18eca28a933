/*
 * Wires the loyalty list's adapter callbacks and refresh listener once the view is ready, then
 * asks the view model for the program. The view model answers through onAction: ShowLoader drives
 * the pull-to-refresh spinner, LoyaltyProgramLoadedAction swaps the adapter's program in, and
 * ClearStateAction starts a fresh load. One LoyaltyProgramRefreshListener serves both the pull
 * gesture and the activity-wide "login_actions" result, so a login elsewhere reloads this screen
 * too. Every other action goes up to the host unchanged.
 */
package com.elmerio.features.store.loyaltyProgram

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.ParcelableBase
import app.base.ui.ShowLoader
import app.callbacks.ArgumentLambda
import app.databinding.LoyaltyBinding
import app.loyalty.LoyaltyAdapter
import app.loyalty.callbacks.ClearStateAction
import app.loyalty.callbacks.LoyaltyProgramLoadedAction
import app.loyalty.callbacks.LoyaltyProgramRefreshListener
import app.loyalty.callbacks.OpenPrizeProductAction
import app.loyalty.callbacks.PointActionHandler
import app.loyalty.callbacks.PrizeClickHandler
import app.loyalty.callbacks.ShowExchangePointsInfoAction
import app.storage.SessionStorage
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The loyalty program screen: the customer's points, the ways to earn more and the prizes to
 * exchange them for, in one list that reloads on pull and after a login.
 */
@AndroidEntryPoint
class LoyaltyProgramFragment : Hilt_LoyaltyProgramFragment<LoyaltyBinding, LoyaltyProgramViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: SessionStorage

    val viewModel: LoyaltyProgramViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Created with the fragment rather than the view, so a recreated view is given the same
     * adapter and its last program.
     */
    private val adapter = LoyaltyAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoyaltyBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_program, container, false)

    override fun onViewReady() {
        adapter.onPrizeClick = OpenPrizeProductAction(this)
        adapter.onPointItemClick = PointActionHandler(this)
        adapter.onPointItemLongClick = ShowExchangePointsInfoAction(this)
        adapter.onPrizeItemClick = PrizeClickHandler(this)
        adapter.onLoginClick = { ArgumentLambda(this, 18).invoke() }
        val refreshListener = LoyaltyProgramRefreshListener(this)
        binding?.apply {
            itemsList.layoutManager = LinearLayoutManager(requireContext())
            itemsList.adapter = adapter
            refreshLayout.setOnRefreshListener(refreshListener)
        }
        // Registered on the activity's manager with this fragment as owner, so results are
        // delivered only while the fragment is at least started, and the listener is removed when
        // it is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener("login_actions", this, refreshListener)
        // Runs last, after the adapter is attached, so the loaded program has a list to fill.
        viewModel.loadCart()
    }

    override fun onAction(action: ParcelableBase) {
        when (action) {
            is ShowLoader -> binding?.refreshLayout?.isRefreshing = action.showLoader
            is LoyaltyProgramLoadedAction -> {
                adapter.loyaltyProgram = action.loyaltyProgram
                // The adapter gets a whole new program, so every row is rebound.
                adapter.notifyDataSetChanged()
            }
            is ClearStateAction -> viewModel.loadCart()
            else -> sendMainAction(action)
        }
    }
}
