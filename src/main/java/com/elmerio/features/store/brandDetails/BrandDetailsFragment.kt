/*
 * Shows a brand's products in a paged grid. onViewReady rebuilds the list, attaches the adapter
 * and scroll listener, and loads through the view model. Each success arrives in onAction as
 * BrandProductsSuccess. It may update the brand and title, then replaces or appends products
 * depending on the view model's pagination.currentPage. That pagination object is shared state:
 * the fragment reads it on every success and swaps it for a new one on pull-to-refresh.
 */
package com.elmerio.features.store.brandDetails

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowLoader as ShowLoaderAction
import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brand.AvailabilityNotifyHandler
import app.brand.BrandDetailsActionHandler
import app.brand.BrandSpanSizeLookup as BrandProductsScrollListener
import app.brand.GetBrandProductsSuccess as BrandProductsSuccess
import app.brand.TabletSpanSizeLookup
import app.callbacks2.CallbackDispatcher
import com.elmerio.bases.BaseFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import com.elmerio.utils.ElmerioKeys
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProductsListBinding as FragmentBrandDetailsBinding
import decorations.SpacingItemDecoration
import app.core2.isTablet
import viewutils.toPx as dp
import javax.inject.Inject
import app.ui.shared.BrandProductAdapter

@AndroidEntryPoint
class BrandDetailsFragment : Hilt_BrandDetailsFragment<FragmentBrandDetailsBinding, BrandDetailsViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords
    internal val brandDetailsViewModel: BrandDetailsViewModel by viewModels()
    /**
     * The brand argument must be present; the !! throws if it is missing.
     */
    internal val brand: Brand by lazy { requireArguments().getParcelable<Brand>(ElmerioKeys.BRAND)!! }


    private val itemDecoration: RecyclerView.ItemDecoration? by lazy {
        SpacingItemDecoration(8f.dp, 6f.dp, 8f.dp, 6f.dp)
    }
    private val adapter = BrandProductAdapter()
    /**
     * The grid manager is kept so the same instance can be passed to the scroll listener.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun getViewModel(): BrandDetailsViewModel {
        return brandDetailsViewModel
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> binding?.refreshLayout?.isRefreshing = action.showLoader
            is BrandProductsSuccess -> {
                // When the response has no brand, the adapter keeps its previous brand and the
                // title is left unchanged.
                action.brand?.apply {
                    adapter.brand = this
                    name?.let { sendAction(SetTitleAction(it), false) }
                }

                if (getViewModel().pagination.currentPage == 1)
                    binding?.itemsList?.scrollToPosition(0)

                val currentPage = getViewModel().pagination.currentPage
                val products = action.products
                // Page 1 replaces the whole list. Later pages append: with 20 products shown and
                // 10 new ones, notifyItemRangeInserted(20, 10) is called.
                if (currentPage == 1) {
                    adapter.products.clear()
                    adapter.products.addAll(products)
                    adapter.notifyDataSetChanged()
                } else {
                    val positionStart = adapter.products.size
                    adapter.products.addAll(products)
                    adapter.notifyItemRangeInserted(positionStart, products.size)
                }
                // Visibility follows the size of this response's products, not the accumulated
                // list.
                binding?.itemsList?.isVisible = products.isNotEmpty()
                binding?.emptyState?.isVisible = products.isEmpty()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Logged on every onStart, so returning to the screen logs another view.
        AnalyticsLogger.logScreenView("BrandDetailsFragment", "منتجات العلامة التجارية")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBrandDetailsBinding = FragmentBrandDetailsBinding.inflate(inflater, container, false).also {
        it.languageWords = languageWords
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // The clicked position is shifted down by one: position 1 opens products[0].
        adapter.onItemClick = { CallbackDispatcher(this, 4)(adapter.products[it - 1]) }
        adapter.onNotifyMeClick = AvailabilityNotifyHandler(this)
        adapter.onLikeClick = BrandDetailsActionHandler(this, 0)
        adapter.onAddToCartClick = BrandDetailsActionHandler(this, 1)
    }

    override fun onViewReady() {
        adapter.brand = brand
        binding?.itemsList?.also { rv ->
            rv.setHasFixedSize(true)
            rv.setItemViewCacheSize(20)
            // The previous decoration, child views and layout manager are cleared before the new
            // grid is attached.
            itemDecoration?.let { rv.removeItemDecoration(it) }
            rv.removeAllViews()
            rv.layoutManager = null
            val context = requireContext()
            // Three columns on tablets, two otherwise.
            val spanCount = if (rv.context?.isTablet() == true) 3 else 2
            gridLayoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = TabletSpanSizeLookup(rv)
            }
            rv.layoutManager = gridLayoutManager
            rv.adapter = adapter
            val spacing = 6f.dp
            rv.addItemDecoration(SpacingItemDecoration(spacing, spacing, spacing, spacing))
            rv.addOnScrollListener(BrandProductsScrollListener(this, gridLayoutManager))
        }
        // Loads the page currently held in the view model's pagination.
        getViewModel().loadProducts(brand.id.toString())
        AnalyticsLogger.logBrandDisplayed(brand.id.toString())

        binding?.refreshLayout?.setOnRefreshListener {
            // A new Pagination is set before reloading, so the request and the later currentPage
            // check in onAction use its starting page.
            getViewModel().pagination = BaseModel.Pagination()
            getViewModel().loadProducts(brand.id.toString())
        }
    }
}
