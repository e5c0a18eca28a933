/*
 * Shows a product list that either comes whole from the fragment arguments ("chosen_products") or
 * is loaded page by page through ProductsCategoryViewModel. Two adapters, a staggered grid and a
 * horizontal list, are always filled with the same products, so switching between them needs no
 * reload. onCreate copies the arguments into fields, and onViewReady starts the first load, wires
 * refresh and sorting, and picks the layout from the stored ListType. Results come back through
 * onAction. There OnProductsLoaded replaces the rows on page 1 and appends on later pages, while
 * OnUpdateCategory resets paging and reloads. The internal fields are shared with the listener and
 * callback classes built with this fragment.
 */
package com.elmerio.features.store.productsCategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import analytics.AnalyticsLogger
import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowLoader as ShowLoaderAction
import app.core2.AppTheme
import app.core2.isTablet
import app.core2.setOnSafeClickListener
import app.databinding.ProductListBinding
import app.databinding.SortableListBinding
import decorations.SpacingItemDecoration
import app.home.adapters.ProductGridAdapter
import app.home.adapters.ProductHorizontalAdapter
import app.productscategory.events.AvailabilityNotifyLambda
import app.productscategory.events.AvailabilityNotifyLambdaAlt
import app.productscategory.events.OnProductsLoaded
import app.productscategory.events.OnUpdateCategory
import app.productscategory.events.ProductItemActionLambda
import app.productscategory.events.ProductItemLambda
import app.productscategory.events.ProductsCategoryArgsLambda as ProductsCategoryCallback
import app.productscategory.events.ProductsCategoryListener
import app.productscategory.events.ProductsCategoryLinearScrollListener as ProductsLinearScrollListener
import app.productscategory.events.ProductsCategoryStaggeredScrollListener as ProductsStaggeredScrollListener
import app.storage.ListType
import app.storage.ListTypeStorage
import viewutils.dpToPx
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductsCategory
import com.elmerio.models.appArchitecture.ComponentsStyle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProductsCategoryFragment : Hilt_ProductsCategoryFragment<SortableListBinding, ProductsCategoryViewModel>() {

    companion object

    /**
     * Both adapters hold copies of the same rows; stable ids let RecyclerView keep item views
     * matched to products across the notifyDataSetChanged calls below.
     */
    private val productsAdapter = ProductGridAdapter().apply { setHasStableIds(true) }
    private val productsListAdapter = ProductHorizontalAdapter().apply { setHasStableIds(true) }
    /**
     * Passed unchanged as the sort argument on every loadProducts call made from this fragment.
     */
    @JvmField internal var sortKey: String? = null
    /**
     * Refilled from each loaded response; whether it is empty decides if the sorting bar is shown.
     */
    internal val sortOptions = arrayListOf<ProductsCategory.SortOption>()
    /**
     * Computed once on first access and cached; the cast throws if the callback result is not a
     * Boolean.
     */
    internal val gridEnabled by lazy { ProductsCategoryCallback(this, 1)() as Boolean }
    /**
     * Null when the argument is missing; onViewReady then falls back to an empty list.
     */
    private val chosenProducts by lazy { arguments?.getParcelableArrayList<Product>("products") }
    private val productsViewModel: ProductsCategoryViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * Holds either "offers" or a numeric category id as text, and the view model chooses its
     * repository query from it.
     */
    @JvmField internal var itemId: String? = null
    internal var brandId: String? = null
    @JvmField internal var searchKeyword: String? = null
    @JvmField internal var showAllType: String? = null
    /**
     * Null both when the argument is missing and when it is 0 (see onCreate).
     */
    @JvmField internal var tagId: Long? = null

    override fun getViewModel(): ProductsCategoryViewModel {
        return productsViewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SortableListBinding {

        val binding = ProductListBinding.inflate(inflater, container, false)
        binding.languageWords = languageWords
        return binding
    }

    override fun onAction(action: Action) {

        when {

            // A null binding, once the view is gone, turns this into a no-op.
            action is ShowLoaderAction -> binding?.refreshLayout?.apply { isRefreshing = action.showLoader }

            action is OnUpdateCategory -> {

                // A fresh Pagination keeps the new category from reusing the previous category's
                // page number.
                getViewModel().pagination = BaseModel.Pagination()
                // "offers" is sent by its id string, any other category by numId; for example, a
                // category with numId 42 gives itemId "42".
                itemId = if (action.category.id == "offers") action.category.id.toString() else action.category.numId.toString()
                getViewModel().loadProducts(showAllType, itemId, searchKeyword, tagId, sortKey)
            }

            action is OnProductsLoaded -> {

                // Clearing first stops options from earlier responses from piling up.
                sortOptions.clear()
                action.productsCategory.sortOptions?.let { sortOptions.addAll(it) }
                binding?.sortingView?.binding?.rootLayout?.isVisible = sortOptions.isNotEmpty()

                action.productsCategory.data?.let { products ->

                    binding?.emptyStateView?.isVisible = products.isEmpty()
                    // Page 1 replaces the whole list, so the view jumps back to the top.
                    if (getViewModel().pagination.currentPage == 1) binding?.recyclerView?.scrollToPosition(0)

                    //  Update Staggered  List Adapter
                    val staggeredCurrentPage = getViewModel().pagination.currentPage
                    val staggeredCurrentProducts = productsAdapter.products
                    // Page 1 replaces the rows and later pages append; for example, 20 rows plus a
                    // second page of 20 gives 40.
                    if (staggeredCurrentPage == 1) staggeredCurrentProducts.clear()
                    staggeredCurrentProducts.addAll(products)
                    productsAdapter.notifyDataSetChanged()

                    //  Update Linear List Adapter
                    val linearCurrentPage = getViewModel().pagination.currentPage
                    val linearCurrentProducts = productsListAdapter.products
                    // Kept in step with the grid adapter so a layout switch shows the same rows.
                    if (linearCurrentPage == 1) linearCurrentProducts.clear()
                    linearCurrentProducts.addAll(products)
                    productsListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // Each key is optional; a missing key leaves its field null.
            itemId = getString("item_id", null)
            brandId = getString("brand_id", null)
            searchKeyword = getString("search_keyword", null)
            showAllType = getString("showAllType", null)
            // getLong returns 0 for a missing key, so an absent tag and a tag of 0 both end up as
            // null.
            tagId = if (getLong("tag_id") != 0L) getLong("tag_id") else null
        }

        // Results posted under this key reach ProductsCategoryListener only while this fragment's
        // lifecycle is at least started.
        parentFragmentManager.setFragmentResultListener(
                "child_cation",
                this,
                ProductsCategoryListener(this)
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView("ProductsCategoryFragment" , "منتجات التصنيف")
        sendAction(app.base.ui.SetUpActionBar(app.categories2.ScreenName.ProductsCategory), false)
    }

    /**
     * Grid layout used for the Vertical list type; it is also called from outside this class when
     * the user switches tabs.
     */
    internal fun setupStaggeredLayout() {

        binding?.recyclerView?.run {
            removeAllViews()
            adapter = productsAdapter
            removeAllViews()
            layoutManager = null
            // On a phone whose cell style does not use separated buttons this gives 2 columns; a
            // tablet or the separated style gives 3.
            val columnCount = if (
                !context.isTablet() &&
                AppTheme.productCellStyle.buttonType != ComponentsStyle.ProductCellButtonType.ButtonSeparated)
                    2 else 3
            val layoutManager = StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL)
            this.layoutManager = layoutManager
            // Chosen products are filled once from the arguments and never loaded through the view
            // model, so no scroll listener is attached for them.
            if (showAllType != "chosen_products") {
                addOnScrollListener(ProductsStaggeredScrollListener(layoutManager, this@ProductsCategoryFragment))
            }
        }
    }

    /**
     * Linear counterpart of setupStaggeredLayout, used for any list type other than Vertical.
     */
    internal fun setupLinearLayout() {
        binding?.recyclerView?.run {
            removeAllViews()
            adapter = productsListAdapter
            layoutManager = null
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager
            if (showAllType != "chosen_products")
                addOnScrollListener(ProductsLinearScrollListener(layoutManager, this@ProductsCategoryFragment))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both adapters get handlers for the same four events, each built with different integer
        // arguments so the two adapters are wired apart.
        productsAdapter.onProductClick = ProductItemLambda(this, 0)
        productsAdapter.onAddToCartClick = ProductItemActionLambda(this, 0)
        productsAdapter.onNotifyMeClick = AvailabilityNotifyLambda(this)
        productsAdapter.onLikeClick = ProductItemActionLambda(this, 1)

        productsListAdapter.onProductClick = ProductItemLambda(this, 1)
        productsListAdapter.onAddToCartClick = ProductItemActionLambda(this, 2)
        productsListAdapter.onNotifyMeClick = AvailabilityNotifyLambdaAlt(this)
        productsListAdapter.onLikeClick = ProductItemActionLambda(this, 3)
    }

    override fun onViewReady() {
        when {
            showAllType == "chosen_products" -> {
                // Chosen products skip the view model entirely, and pull-to-refresh is switched
                // off for them below.
                val products = chosenProducts ?: arrayListOf()
                productsAdapter.products.addAll(products)
                productsAdapter.notifyDataSetChanged()
                val products1 = chosenProducts ?: arrayListOf()
                productsListAdapter.products.addAll(products1)
                productsListAdapter.notifyDataSetChanged()
            }

            else -> getViewModel().loadProducts(showAllType, itemId, searchKeyword, tagId, sortKey)
        }
        binding?.run {
            refreshLayout.run {
                if (showAllType == "chosen_products") isEnabled = false
            }

            // 6dp converted to pixels becomes the bottom gap under every item.
            val itemRadius = dpToPx(6f)
            val itemDecoration = SpacingItemDecoration(spacingBottom = itemRadius)
            recyclerView.addItemDecoration(itemDecoration)
            refreshLayout.setOnRefreshListener(ProductsCategoryListener(this@ProductsCategoryFragment))
            // Sorting is hidden for chosen products, offers and brand listings
            sortingView.binding.rootLayout.isVisible = !(showAllType == "chosen_products" || itemId == "offers" || brandId != null)
            // The sort bar click and tab clicks are forwarded to callback objects that hold this
            // fragment.
            val onSortClick = ProductsCategoryCallback(this@ProductsCategoryFragment, 2)
            sortingView.binding.rootLayout.setOnSafeClickListener { onSortClick() }
            val tabItem = ProductItemLambda(this@ProductsCategoryFragment, 2)
            sortingView.binding.tabView.argTabItemClick = { tabItem(it) }
            // The stored list type picks the first layout: Vertical selects tab 0 and the grid,
            // and any other value selects tab 1 and the linear list.
            when (ListTypeStorage(requireContext()).getListType()) {
                ListType.Vertical -> {
                    binding?.sortingView?.binding?.tabView?.selectTab(0)
                    setupStaggeredLayout()
                }
                else -> {
                    binding?.sortingView?.binding?.tabView?.selectTab(1)
                    setupLinearLayout()
                }
            }
        }
    }
}
