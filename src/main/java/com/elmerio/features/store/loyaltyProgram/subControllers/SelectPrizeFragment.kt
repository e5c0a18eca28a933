/*
 * Lists the prizes passed in the "prizes_items" argument and forwards item taps and subscribe taps
 * to two host callbacks. In observeViewModel a new adapter is built, given both callbacks and the
 * items, and attached to the recycler.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import app.loyalty.PrizeItemAdapter as PrizesAdapter
import com.elmerio.aloyayri.R

import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.ListBindingImpl as FragmentSelectPrizeBinding

@AndroidEntryPoint
class SelectPrizeFragment : Hilt_SelectPrizeFragment<FragmentSelectPrizeBinding, EmptyViewModel>() {

    lateinit var languageWords: LanguageWords
    private val viewModel by viewModels<EmptyViewModel>()
    /**
     * Both callbacks are copied into the adapter when observeViewModel runs, so they must be
     * assigned before then; assigning them later does not reach the adapter.
     */
    var onPrizeItemClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeSubscribeClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectPrizeBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_select_prize, container, false)

    override fun getViewModel(): BaseViewModel = viewModel
    override fun observeViewModel() {
        arguments?.let {
            // From API 33 the typed getter is used; older releases use the untyped one, which is
            // deprecated from 33.
            val prizeList = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("prizes_items", LoyaltyProgram.PrizeItem::class.java)
            } else {
                it.getParcelableArrayList<LoyaltyProgram.PrizeItem>("prizes_items")
            }
            // With no arguments or no list, no adapter is attached and the recycler stays empty.
            prizeList?.let { prizesItems ->
                val adapter = PrizesAdapter()
                adapter.onItemClick = onPrizeItemClick
                adapter.onItemSubscribeClick = onPrizeSubscribeClick
                // The items are added before the adapter is attached, so the recycler reads them
                // on its first layout without a change notification.
                adapter.items.addAll(prizesItems)
                binding?.recycler?.adapter = adapter
            }
        }
    }

}
