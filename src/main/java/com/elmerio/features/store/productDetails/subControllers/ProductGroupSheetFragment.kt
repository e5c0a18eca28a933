/*
 * Lists a product's sub-products in a bottom sheet as a vertical staggered grid. The product list
 * and a grouped flag are read from the arguments and passed to ProductGroupAdapter with its stable
 * ids enabled. The title comes from the injected language words. Tapping an item calls the base
 * class's openProductDetails for that product.
 */
package com.elmerio.features.store.productDetails.subControllers

import app.product.ProductGroupAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProductGroupBinding
import decorations.SpacingItemDecoration
import viewutils.toPx
import app.core2.isTablet
import com.elmerio.bases.BaseBottomSheetFragment.Companion.openProductDetails
import javax.inject.Inject

@AndroidEntryPoint
class ProductGroupSheetFragment :
    Hilt_ProductGroupSheetFragment<ProductGroupBinding, CartViewModel>() {
    private val viewModel by viewModels<CartViewModel>()
    private val productAdapter = ProductGroupAdapter().apply { setHasStableIds(true) }
    /**
     * Null without arguments or key. setData then receives an empty list.
     */
    private val products by lazy { arguments?.getParcelableArrayList<Product>("PRODUCTS_GROUP") }
    /**
     * This stays nullable, and it is passed to setData as is when the flag or arguments are
     * missing.
     */
    private val isGrouped by lazy { arguments?.getBoolean("GROUPED_PRODUCT") }

    @Inject
    lateinit var languageWords: LanguageWords

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onFirstViewCreated() {
        // The title uses the "sub_products" word from the orders page. It is null if that key is
        // absent from the map.
        binding?.titleView?.text = languageWords.pages.orders["sub_products"]

        binding?.recyclerView?.apply {
            adapter = productAdapter

            /** add item decoration */
            addItemDecoration(
                SpacingItemDecoration(
                    marginStart = 16f.toPx,
                    marginEnd = 16f.toPx,
                    marginBottom = 0f.toPx,
                    marginTop = 0f.toPx
                )
            )

            // Uses three columns on tablets and two elsewhere. For example, a phone shows rows of
            // two cards.
            layoutManager = StaggeredGridLayoutManager(
                if (context.isTablet()) 3 else 2,
                StaggeredGridLayoutManager.VERTICAL
            )
            // Marks the RecyclerView's own size as fixed so that adapter changes do not force it
            // to re-lay itself out.
            setHasFixedSize(true)
            setItemViewCacheSize(10)

            // Padding of 8 on the sides plus 16 from the item decoration gives the side spacing.
            // The top is padded 16 and the bottom not at all.
            setPadding(8f.toPx, 16f.toPx, 8f.toPx, 0)
        }
        productAdapter.setData(products ?: arrayListOf(), isGrouped, true)

        //adapter listener
        productAdapter.listener = { name, value ->
            openProductDetails(value as Product)
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ProductGroupBinding = ProductGroupBinding.inflate(inflater, parent, false)
}
