/*
 * Shows the top-level store categories in a pull-to-refresh list backed by CategoriesViewModel.
 * onViewReady attaches the adapter and asks the view model for the categories, and
 * observeViewModel assigns the adapter's click listeners. Results come back through onAction:
 * ShowLoader drives the refresh spinner, and DefaultCategoriesSuccess reorders and flags the
 * categories before they reach the adapter.
 */
package com.elmerio.features.store.categories.subControllers

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowLoader as ShowLoaderAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.CategoriesListBinding as FragmentDefaultCategoriesBinding
import app.callbacks2.CallbackDispatcher
import categorystate.DefaultCategoriesSuccess
import app.categories.StoreCategoriesAdapter
import vi.DefaultCategoryClick
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DefaultCategoriesFragment :
    Hilt_DefaultCategoriesFragment<FragmentDefaultCategoriesBinding, CategoriesViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    internal val categoriesViewModel by viewModels<CategoriesViewModel>()

    /**
     * With stable ids on, RecyclerView expects the adapter's getItemId to return one fixed,
     * distinct id per item.
     */
    internal val categoriesAdapter = StoreCategoriesAdapter(false).apply {
        setHasStableIds(true)
    }

    companion object {
        /**
         * Index where the offers category is reinserted, so 0 puts it at the head of the list.
         */
        private const val defaultPosition = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDefaultCategoriesBinding {
        return FragmentDefaultCategoriesBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        binding?.apply {
            list.adapter = categoriesAdapter
            // A pull repeats the initial load, and the spinner stops only when a ShowLoader action
            // with false arrives.
            refresh.setOnRefreshListener { categoriesViewModel.loadDefaultCategories() }
        }
        // Runs on every view creation, so returning to this fragment reloads the categories.
        categoriesViewModel.loadDefaultCategories()
    }

    override fun getViewModel(): BaseViewModel {
        return categoriesViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        categoriesAdapter.onItemClick = DefaultCategoryClick(this)
        categoriesAdapter.onProductsClick = CallbackDispatcher(this, 8)
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> {
                binding?.refresh?.isRefreshing = action.showLoader
            }

            is DefaultCategoriesSuccess -> {
                val categories = action.categories
                // Only the first category whose id is exactly "offers" is moved; with none, the
                // order is kept. For example, [A, offers, B] becomes [offers, A, B].
                val offerCategory = categories.firstOrNull { it.id == "offers" }

                // The offers category is always shown first
                if (offerCategory != null) {
                    // Removing before inserting keeps a single copy of the offers entry, which
                    // requires categories to be a mutable list.
                    categories.remove(offerCategory)
                    categories.add(defaultPosition, offerCategory)
                }
                categoriesAdapter.apply {
                    categories.forEach {
                        val thirdLevel =
                            it.items?.find { subItem -> subItem.items.isNullOrEmpty().not() }
                        if (thirdLevel != null) {
                            // The adapter flag is only ever set to true here, never reset, so it
                            // stays on once any category has a third level.
                            hasThirdLevel = true
                            it.hasThirdLevel = true
                            thirdLevel.hasThirdLevel = true
                        }
                    }
                    // The list is set after the flags so the adapter binds rows with them already
                    // in place.
                    setList(categories)
                }
            }
        }
    }
}
