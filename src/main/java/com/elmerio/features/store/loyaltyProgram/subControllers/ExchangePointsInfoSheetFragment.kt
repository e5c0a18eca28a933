/*
 * Shows one loyalty point's name as a title and its conditions as a list, reading the point from
 * the "point_item" argument. The list is filled once, in onFirstViewCreated, after the binding
 * exists.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import app.loyalty.LoyaltyPointInfoAdapter as ConditionsAdapter
import com.elmerio.aloyayri.R

import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.ExchangePointsBindingImpl as SheetFragmentExchangePointsInfoBinding

@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class ExchangePointsInfoSheetFragment : Hilt_ExchangePointsInfoSheetFragment<SheetFragmentExchangePointsInfoBinding, EmptyViewModel>() {

    private val viewModel by viewModels<EmptyViewModel>()
    lateinit var languageWords: LanguageWords
    private val adapter = ConditionsAdapter()
    /**
     * Read once on first access; a missing or null "point_item" argument throws here, so callers
     * must always pass it.
     */
    private val point by lazy { requireArguments().getParcelable<LoyaltyProgram.Point>("point_item")!! }
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onFirstViewCreated() {
        binding?.let {
            it.recyclerView.adapter = adapter
            it.recyclerView.setItemViewCacheSize(5)
            // setHasFixedSize tells the recycler its own size does not depend on its contents, so
            // item changes need no relayout of the list itself.
            it.recyclerView.setHasFixedSize(true)
            it.iconText.setTitle(point.name.toString())
            // A null conditions list becomes an empty one, so the adapter is still attached and
            // simply shows no rows.
            val dataSet = point.conditions ?: arrayListOf()
            // addAll appends to whatever the adapter already holds, and the full refresh that
            // follows redraws every row, since no ranged change is reported.
            adapter.items.addAll(dataSet)
            adapter.notifyDataSetChanged()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentExchangePointsInfoBinding =
        DataBindingUtil.inflate(inflater, R.layout.sheet_fragment_exchange_points_info, container, false)

}
