package com.elmerio.features.store.loyaltyProgram

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.ui.ParcelableBase
import app.callbacks.ArgumentLambda
import app.databinding.LoyaltyProgramBinding
import app.dispatch.Dispatcher
import app.loyalty.PrizePagerAdapter
import com.elmerio.features.store.loyaltyProgram.subControllers.SelectPrizeFragment
import app.loyalty.callbacks.ClearStateAction
import app.loyalty.callbacks.OpenPrizeProductSheetAction
import app.loyalty.callbacks.SheetPrizeClickHandler
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LoyaltyProgram
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sheet with the prizes of the loyalty program passed under "arg_loyalty_program", one tab per
 * prize group.
 */
@AndroidEntryPoint
class LoyaltyProgramSheetFragment : Hilt_LoyaltyProgramSheetFragment<LoyaltyProgramBinding, LoyaltyProgramViewModel>() {

    val viewModel: LoyaltyProgramViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    val loyaltyProgram: Lazy<LoyaltyProgram> = lazy { ArgumentLambda(this, 19).invoke() as LoyaltyProgram }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoyaltyProgramBinding =
        DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_loyalty_program, container, false)

    override fun onFirstViewCreated() {
        binding?.let {
            it.program = loyaltyProgram.value
            val pagerAdapter = PrizePagerAdapter(this, loyaltyProgram.value.prizes ?: ArrayList())
            pagerAdapter.onPrizeItemClick = SheetPrizeClickHandler(this)
            pagerAdapter.onPrizeSubscribeClick = OpenPrizeProductSheetAction(this)
            // Pages that the pager restores from saved state were not made by this adapter: they
            // get its callbacks here, before their views are made.
            childFragmentManager.fragments.filterIsInstance<SelectPrizeFragment>().forEach { page ->
                page.onPrizeItemClick = pagerAdapter.onPrizeItemClick
                page.onPrizeSubscribeClick = pagerAdapter.onPrizeSubscribeClick
            }
            it.pager.adapter = pagerAdapter
            // Every tab's page is laid out, so the pager (at most the sheet's height left below the tabs)
            // is as tall as its tallest tab, and a longer prize list scrolls inside it.
            it.pager.offscreenPageLimit = pagerAdapter.itemCount.coerceAtLeast(1)
            TabLayoutMediator(it.tabLayout, it.pager, Dispatcher(this, 0)).attach()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.mutableMessage.observe(viewLifecycleOwner) {
            if (it.isActive) (it.value as? ParcelableBase)?.let(::onAction)
        }
    }

    override fun onAction(action: ParcelableBase) {
        when (action) {
            is ClearStateAction -> dismiss()
            else -> sendMainAction(action)
        }
    }
}
