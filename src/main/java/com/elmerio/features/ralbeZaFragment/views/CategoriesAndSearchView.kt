package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.search.HiltFrameLayout
import databinding.ViewCategoriesAndSearchBinding
import com.elmerio.aloyayri.R
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import viewutils.dpToPx
import viewutils.dpToPxFloat
import app.categories2.getColorFromRes
import app.categories2.getThemeColor
import app.categories2.hideKeyboard
import app.categories2.showKeyboard
import java.util.ArrayList
import javax.inject.Inject

/**
 * Visibility of the category strip and search box follows appData.assistantBar.type, read once at
 * construction and again in setSearchMode.
 */
class CategoriesAndSearchView(
    context: Context,
    attrs: AttributeSet?,
) : HiltFrameLayout(context, attrs, 2) {
    private val binding: ViewCategoriesAndSearchBinding? =
        ViewCategoriesAndSearchBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    @Inject lateinit var appData: AppData
    internal var onnTabSelected: ((StoreCategory, Int) -> Unit)? = null
    internal var onProductClicked: ((Product) -> Unit)? = null
    internal var onGetMoreProductsClicked: ((String) -> Unit)? = null
    internal var onSearchTextChanged: ((String) -> Unit)? = null
    internal var onQrCodeClicked: (() -> Unit)? = null

    /**
     * Runs after the base constructor, so appData must already be injected there or this lateinit
     * access throws.
     */
    init {
        binding?.apply {
            // Falls back to white when the app bar has no background colour.
            container.setBackgroundColor(appData.appBar?.bg ?: Color.WHITE)
            categoriesView.isVisible = appData.assistantBar?.type == AssistantBarType.Category
            customSearchView.isVisible = appData.assistantBar?.type == AssistantBarType.Search
            customSearchView.setTextChangeListener {
                onSearchTextChanged?.invoke(it)
            }
            customSearchView.setBackgroundStyle(
                1.5f.dpToPx,
                getThemeColor(),
                8f.dpToPxFloat,
                getColorFromRes(R.color.white, customSearchView)
            )
        }
    }

    /**
     * The categories view only receives the tab callback current at call time; assigning
     * onnTabSelected later does not reach it.
     */
    internal fun setCategoriesList(newList: ArrayList<StoreCategory>) {
        binding?.categoriesView?.apply {
            isVisible = newList.isNotEmpty()
            onnTabSelected = this@CategoriesAndSearchView.onnTabSelected
            setData(newList)
        }
    }

    /**
     * True shows the search box and raises the keyboard; false hides it and restores categories
     * only for the Category bar type.
     */
    fun setSearchMode(isSearchHidden: Boolean) {
        binding?.customSearchView?.let {
            it.onQrCodeClicked = onQrCodeClicked
            if (isSearchHidden) {
                it.binding.etSearch.showKeyboard()
            } else {
                it.binding.etSearch.hideKeyboard()
            }
            it.isVisible = isSearchHidden
            binding?.categoriesView?.isVisible =
                isSearchHidden.not() && appData.assistantBar?.type == AssistantBarType.Category
        }
    }

    /**
     * Callbacks are copied before the products are handed over, so a caller must set them before
     * this call.
     */
    fun setSearchProducts(products: ArrayList<Product>) {
        binding?.customSearchView?.apply {
            onGetMoreProductsClicked = this@CategoriesAndSearchView.onGetMoreProductsClicked
            onProductClicked = this@CategoriesAndSearchView.onProductClicked
            setSearchProducts(products)
        }
    }

}
