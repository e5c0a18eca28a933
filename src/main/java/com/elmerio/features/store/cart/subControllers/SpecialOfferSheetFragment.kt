/*
 * Lists special offers in a bottom sheet. The serializable "offers" argument is read lazily, and
 * once the first view exists only its SpecialOffer elements are added to the adapter's offers list
 * before a full refresh; elements of other types are dropped without notice.
 */
package com.elmerio.features.store.cart.subControllers

import app.product.SectionsAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ListBinding
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.SpecialOffer
import java.util.ArrayList

class SpecialOfferSheetFragment : Hilt_SpecialOfferSheetFragment<ListBinding, CartViewModel>() {

    private val sheetViewModel: CartViewModel by viewModels()
    override fun getViewModel(): CartViewModel = sheetViewModel

    lateinit var languageWords: LanguageWords

    private val offerAdapter = SectionsAdapter().apply {
        setHasStableIds(true)
    }

    @Suppress("UNCHECKED_CAST")
    private val offersLazy by lazy {
        arguments?.getSerializable("offers") as? ArrayList<Any>
    }

    override fun onFirstViewCreated() {
        binding?.recyclerView?.adapter = offerAdapter
        offerAdapter.run {
            onOfferAction = { _, item ->
            }
            onProductAction = { _, item ->
            }
            onProductSelect = {
            }
            onProductClick = { item, key ->

            }
            onTagClick = { item ->

            }
            // Null falls back to an empty list, so the adapter is still attached and notified,
            // showing nothing.
            val data: ArrayList<Any> = offersLazy ?: arrayListOf()
            offers.addAll(data.filterIsInstance<SpecialOffer>())
            notifyDataSetChanged()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListBinding {
        return ListBinding.inflate(inflater, parent, false)
    }

}
