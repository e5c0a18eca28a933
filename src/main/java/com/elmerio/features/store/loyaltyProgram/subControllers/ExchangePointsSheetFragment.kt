/*
 * Asks the user to confirm exchanging points for the prize in the "prize_item" argument. The
 * prompt is built from translated words, the prize cost and its name. One view runs onConfirm and
 * closes the sheet; the other only closes it. languageWords must be assigned before the view is
 * created, because createBinding hands it to the layout.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.PrizeExchangeBinding as SheetFragmentExchangePointsBinding
import com.elmerio.aloyayri.R

@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class ExchangePointsSheetFragment : Hilt_ExchangePointsSheetFragment<SheetFragmentExchangePointsBinding, EmptyViewModel>() {

    private val viewModel by viewModels<EmptyViewModel>()
    /**
     * Set by the code that shows the sheet; if it is left null, confirming only closes the sheet.
     */
    var onConfirm: (() -> Unit)? = null
    private val prizeItem by lazy { requireArguments().getParcelable<LoyaltyProgram.PrizeItem>("prize_item")!! }
    lateinit var languageWords: LanguageWords
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onFirstViewCreated() {
        binding?.let {
            val costPoints = prizeItem.costPoints
            // Each word is looked up by key in the loyaltyProgram map; for a cost of 50 the middle
            // of the sentence reads "(50)" between the looked-up words.
            val text = "${languageWords.pages.loyaltyProgram["are_you_sure_to_exchange"]} ($costPoints) ${languageWords.pages.loyaltyProgram["point"]} ${languageWords.pages.loyaltyProgram["for"]}"
            it.discountText.text = text
            it.shippingText.text = "(${prizeItem.name})"
            it.totalText.setOnClickListener {
                onConfirm?.invoke()
                // The callback runs before the sheet closes, and dismissAllowingStateLoss closes
                // it even after its state was saved instead of throwing.
                dismissAllowingStateLoss()
            }
            it.subtotalText.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentExchangePointsBinding {
        // The layout receives words here, so a languageWords left unassigned makes this read
        // throw.
        return DataBindingUtil.inflate<SheetFragmentExchangePointsBinding>(inflater, R.layout.sheet_fragment_exchange_points, container, false).apply { words = languageWords }
    }
}
