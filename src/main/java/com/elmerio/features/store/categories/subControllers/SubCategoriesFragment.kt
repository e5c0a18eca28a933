/*
 * Lists the subcategories of one parent category that reaches the fragment through its arguments,
 * without loading anything itself. Two lazy values read with SubCategoryArgumentReader supply the
 * parent category and a header flag. onViewReady casts these values, configures the adapter and
 * fills it from the parent's items, and observeViewModel assigns the click listeners.
 */
package com.elmerio.features.store.categories.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.CategoriesListBinding as FragmentDefaultCategoriesBinding
import app.callbacks2.CallbackDispatcher
import app.categories.StoreCategoriesAdapter
import vi.SubCategoryArgumentReader
import vi.SubCategoryClick
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubCategoriesFragment :
    Hilt_SubCategoriesFragment<FragmentDefaultCategoriesBinding, CategoriesViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    private val subCategoriesAdapter = StoreCategoriesAdapter(false).apply {
        setHasStableIds(true)
    }
    /**
     * Lazy, so the argument is read on first use in onViewReady, once the arguments are attached.
     */
    private val parentCategory by lazy(SubCategoryArgumentReader(this, 1))
    internal val showHeader by lazy(SubCategoryArgumentReader(this, 0))


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDefaultCategoriesBinding {
        return FragmentDefaultCategoriesBinding.inflate(inflater, container, false)
    }

    private val categoriesViewModel by viewModels<CategoriesViewModel>()

    override fun onViewReady() {
        // This non-null cast throws if the value is null or not a Boolean.
        subCategoriesAdapter.hasThirdLevel = showHeader as Boolean
        binding?.list?.adapter = subCategoriesAdapter
        // Refreshing is turned off because the rows come only from the parent argument, which has
        // no reload path; if the parent or its items are null, the list stays empty.
        binding?.refresh?.isEnabled = false
        (parentCategory as StoreCategory?)?.items?.let { subCategoriesAdapter.setList(it) }
    }

    override fun getViewModel(): BaseViewModel {
        return categoriesViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        subCategoriesAdapter.onProductsClick = CallbackDispatcher(this, 9)
        subCategoriesAdapter.onItemClick = SubCategoryClick(this)
    }
}
