/*
 * Runs the same list as the full loyalty screen inside a sheet. The adapter's callbacks and one
 * LoyaltyProgramSheetRefreshListener are set up when the view is first created, and then the
 * program is loaded. The view model's messages come through observeViewModel into onAction, which
 * toggles the spinner, swaps in a loaded program, closes the sheet on ClearStateAction and
 * forwards the rest to the host. The refresh listener answers both the pull gesture and the
 * activity-wide "login_actions" result.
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
import app.loyalty.callbacks.LoyaltyProgramSheetRefreshListener
import app.loyalty.callbacks.PointClickAction
import app.loyalty.callbacks.PointInfoCallback
import app.loyalty.callbacks.PrizeClickAction
import app.loyalty.callbacks.PrizeProductCallback
import app.storage.SessionStorage
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The loyalty program as a bottom sheet: points, ways to earn them and prizes in one list that
 * reloads on pull and after a login; it closes once a prize was exchanged.
 */
@AndroidEntryPoint
class LoyaltyProgramSheetFragmentNew : Hilt_LoyaltyProgramSheetFragmentNew<LoyaltyBinding, LoyaltyProgramViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: SessionStorage

    /**
     * Renamed on the JVM because the property's getter would otherwise share the signature of the
     * getViewModel override below.
     */
    @get:JvmName("getLoyaltyProgramViewModel")
    val viewModel: LoyaltyProgramViewModel by viewModels()
    override fun getViewModel(): LoyaltyProgramViewModel = viewModel

    private val adapter = LoyaltyAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoyaltyBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_program, container, false)

    override fun onFirstViewCreated() {
        adapter.onPrizeClick = PrizeProductCallback(this)
        adapter.onPointItemClick = PointClickAction(this)
        adapter.onPointItemLongClick = PointInfoCallback(this)
        adapter.onPrizeItemClick = PrizeClickAction(this)
        adapter.onLoginClick = { ArgumentLambda(this, 20).invoke() }
        val refreshListener = LoyaltyProgramSheetRefreshListener(this)
        binding?.apply {
            itemsList.layoutManager = LinearLayoutManager(requireContext())
            itemsList.adapter = adapter
            refreshLayout.setOnRefreshListener(refreshListener)
        }
        // Tied to this sheet's lifecycle on the activity's manager, so a login finished anywhere
        // reloads the list while the sheet is at least started.
        requireActivity().supportFragmentManager.setFragmentResultListener("login_actions", this, refreshListener)
        // Called after the adapter is attached, so the first loaded program has a list to land in.
        viewModel.loadCart()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.mutableMessage.observe(viewLifecycleOwner) {
            // Only active messages whose value is a ParcelableBase are handled; others are
            // dropped.
            if (it.isActive) (it.value as? ParcelableBase)?.let(::onAction)
        }
    }

    override fun onAction(action: ParcelableBase) {
        when (action) {
            is ShowLoader -> binding?.refreshLayout?.isRefreshing = action.showLoader
            is LoyaltyProgramLoadedAction -> {
                adapter.loyaltyProgram = action.loyaltyProgram
                // A fresh program replaces the old one, so the whole list is rebound.
                adapter.notifyDataSetChanged()
            }
            is ClearStateAction -> dismiss()
            else -> sendMainAction(action)
        }
    }
}
