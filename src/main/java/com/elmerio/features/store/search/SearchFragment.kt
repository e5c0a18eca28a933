/*
 * Connects the search view's callbacks to navigation and to the categories view model. Each text
 * change either clears the results (blank text) or asks the view model to search. The view model's
 * SearchProductSuccess action comes back through onAction and fills the view's result list. A
 * tapped product goes to its details, and the search button goes to the products list with the
 * text as keyword. The QR button first asks for camera permission.
 */
package com.elmerio.features.store.search

import android.Manifest
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.ui.ParcelableBase as BaseActionState
import app.productscategory.events.ProductsCategoryBundleFactory
import categorystate.SearchProductSuccess
import com.elmerio.aloyayri.R
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import javax.inject.Inject

/**
 * The store shell's search screen (action_ralbeZaFragment_to_searchFragment): the typed text is
 * searched on the store as it changes, a found product opens its details, the search button opens
 * the products list for the text and the QR button the scanner.
 */
class SearchFragment : Hilt_SearchFragment<SearchScreenBinding, CategoriesViewModel>() {

    /**
     * Fragment-scoped instance that getViewModel hands to the base class, so the text listener and
     * the base class share one view model.
     */
    private val screenViewModel: CategoriesViewModel by viewModels()
    override fun getViewModel() = screenViewModel

    @Inject
    lateinit var languageWords: LanguageWords

    // The scanner opens once the camera may be used, as the categories bar asks first.
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) binding?.searchView?.openCameraScanner(this)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SearchScreenBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.searchView?.run {
            onProductClicked = { navigateToProductDetails(it) }
            // The query becomes the searchKeyword argument of the products-category screen, built
            // together with the injected languageWords.
            onGetMoreProductsClicked = { query ->
                navigate(
                    R.id.action_global_productsCategoryFragment,
                    ProductsCategoryBundleFactory.buildArguments(searchKeyword = query, languageWords = languageWords),
                )
            }
            // Every tap requests the permission again.
            onQrCodeClicked = { cameraPermission.launch(Manifest.permission.CAMERA) }
            // Blank text, empty or only spaces such as "  ", clears the list locally with no
            // request; "a" starts a search.
            setTextChangeListener { query ->
                if (query.isBlank()) setSearchProducts(arrayListOf()) else screenViewModel.searchProducts(query)
            }
        }
    }

    override fun onAction(action: BaseActionState) {
        if (action is SearchProductSuccess) {
            // Only Product entries are kept from the action's list, and they are collected into a
            // new ArrayList because setSearchProducts takes an ArrayList.
            binding?.searchView?.setSearchProducts(ArrayList(action.products.filterIsInstance<Product>()))
        }
    }
}
