/*
 * Shows the passed order actions in a CompositeAdapter with a single cell kind and hands the
 * tapped one to the host's onActionSelected.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapters.CompositeAdapter
import app.databinding.ListHeaderBaseBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import order.events.ActionType
import order.events.OrderActionBase

/**
 * Lists the order's actions given in the "actions_list" argument; a tapped action is reported
 * through onActionSelected.
 */
class OrderOptionsSheetFragment : Hilt_OrderOptionsSheetFragment<ListHeaderBaseBinding, EmptyViewModel>() {

    private val sheetViewModel: EmptyViewModel by viewModels()
    override fun getViewModel(): EmptyViewModel = sheetViewModel

    /**
     * createBinding reads this, so it must be set before the view is created.
     */
    lateinit var languageWords: LanguageWords

    /**
     * Left null, a tap does nothing.
     */
    var onActionSelected: ((OrderActionBase) -> Unit)? = null

    /**
     * Built once, on first use. A missing argument gives an empty list, and an item that is not an
     * OrderActionBase throws. Example: [A, ShowOptions, B] becomes [A, B].
     */
    @Suppress("UNCHECKED_CAST")
    private val actions by lazy {
        // The "order options" entry that opened this sheet is not listed in it.
        (arguments?.getSerializable("actions_list") as? ArrayList<Any> ?: arrayListOf())
            .filterTo(ArrayList()) { (it as OrderActionBase).action != ActionType.ShowOptions }
    }

    override fun onFirstViewCreated() {
        // Kind 4 is the adapter's action cell, which draws an OrderActionBase.
        binding?.recyclerView?.adapter = CompositeAdapter(4).apply {
            replaceItems(actions)
            // The clicked item is cast back to OrderActionBase; this sheet does not close itself.
            onItemClick = { onActionSelected?.invoke(it as OrderActionBase) }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListHeaderBaseBinding {
        return ListHeaderBaseBinding.inflate(inflater, container, false).also {
            it.mWords = languageWords
        }
    }
}
