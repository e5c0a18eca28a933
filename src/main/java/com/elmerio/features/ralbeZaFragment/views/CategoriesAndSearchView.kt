/*
 * Hosts a search box and a category tab strip, and picks which one shows from the assistant bar
 * type in appData. The init block reads appData, so the injected field must already be set by the
 * time init runs, or the lateinit access throws. The callbacks are stored here and copied into the
 * child views only when setCategoriesList, setSearchMode or setSearchProducts run. A callback
 * assigned after those calls reaches the children only on the next call. onSearchTextChanged is
 * the exception: it is read at each text change.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.search.HiltFrameLayout
import app.databinding.HomeSearchBinding as ViewCategoriesAndSearchBinding
import com.elmerio.aloyayri.R
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import viewutils.dpToPx
import viewutils.dpToPxFloat
import viewutils.ViewUtils.getColorFromRes
import viewutils.ViewUtils.getThemeColor
import viewutils.ViewUtils
import java.util.ArrayList
import javax.inject.Inject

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

    init {
        binding?.apply {
            // Falls back to white when the app bar or its color is absent.
            root.setBackgroundColor(appData.appBar?.bg ?: Color.WHITE)
            // If the type is neither Category nor Search, or is null, both children stay hidden.
            categories.isVisible = appData.assistantBar?.type == AssistantBarType.Category
            search.isVisible = appData.assistantBar?.type == AssistantBarType.Search
            search.setTextChangeListener {
                onSearchTextChanged?.invoke(it)
            }
            search.setBackgroundStyle(
                1.5f.dpToPx(),
                getThemeColor(),
                8f.dpToPxFloat(),
                getColorFromRes(R.color.white, search)
            )
        }
    }

    internal fun setCategoriesList(newList: ArrayList<StoreCategory>) {
        binding?.categories?.apply {
            // An empty list hides the strip even for the Category type. A later
            // setSearchMode(false) shows it again without checking the list.
            isVisible = newList.isNotEmpty()
            onnTabSelected = this@CategoriesAndSearchView.onnTabSelected
            setData(newList)
        }
    }

    /**
     * Passing true shows the search box with the keyboard and hides the categories. Passing false
     * hides both the search box and the keyboard.
     */
    fun setSearchMode(isSearchHidden: Boolean) {
        binding?.search?.let {
            it.onQrCodeClicked = onQrCodeClicked
            if (isSearchHidden) {
                ViewUtils.showKeyboard(it.binding.queryInput)
            } else {
                ViewUtils.hideKeyboard(it.binding.queryInput)
            }
            it.isVisible = isSearchHidden
            // For example, false with type Category shows the categories, while false with type
            // Search leaves both hidden.
            binding?.categories?.isVisible =
                isSearchHidden.not() && appData.assistantBar?.type == AssistantBarType.Category
        }
    }

    fun setSearchProducts(products: ArrayList<Product>) {
        binding?.search?.apply {
            // The callbacks are copied before the products are set, so taps on the new results use
            // the current callbacks.
            onGetMoreProductsClicked = this@CategoriesAndSearchView.onGetMoreProductsClicked
            onProductClicked = this@CategoriesAndSearchView.onProductClicked
            setSearchProducts(products)
        }
    }

}
