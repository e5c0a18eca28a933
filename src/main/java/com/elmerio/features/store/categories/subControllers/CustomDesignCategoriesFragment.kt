/*
 * Renders a categories screen shaped by the design that arrives with the categories: an optional
 * top tab row, an optional side list and an optional product search bar. Every update runs through
 * onAction. CustomCategoriesSuccess sets visibility and listeners, then re-enters onAction with
 * TopMenuElements, SideMenuElements or CustomCategoriesList. Selecting a tab or a side item
 * dispatches SideMenuElements, which ends by showing the selected category's subcategories through
 * CustomCategoriesList in the main grid. onViewReady attaches the adapters and starts the first
 * load, and swipe-to-refresh repeats it.
 */
package com.elmerio.features.store.categories.subControllers

import app.base.ui.ParcelableBase as Action
import app.base.ui.ShowLoader as ShowLoaderAction
import app.categories.CustomCategoriesAdapter
import app.categories.SideCategoriesAdapter
import android.Manifest
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.databinding.CategoriesFragmentBindingImpl
import app.databinding.SearchListBinding
import categorystate.CustomCategoriesList
import categorystate.CustomCategoriesSuccess
import categorystate.SearchProductSuccess
import categorystate.SideMenuElements
import categorystate.TopMenuElements
import com.google.android.material.tabs.TabLayout
import com.elmerio.aloyayri.R
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpacingItemDecoration as EdgeSpacingItemDecoration
import decorations.SpacingItemDecoration
import viewutils.ViewUtils
import viewutils.ViewUtils.createLayoutParams
import viewutils.ViewUtils.primaryColor
import viewutils.ViewUtils.resolveColor
import viewutils.toPx
import viewutils.dpToPxFloat as toPxF
import app.core2.LayoutSize
import app.dispatch.Dispatcher
import app.productscategory.events.ProductsCategoryBundleFactory
import app.ui.handlers.ActionHandler
import vi.CategorySettingsClickHandler
import javax.inject.Inject

@AndroidEntryPoint
class CustomDesignCategoriesFragment :
    Hilt_CustomDesignCategoriesFragment<SearchListBinding, CategoriesViewModel>() {

    /**
     * The JVM getter is renamed to categoriesViewModel so it does not clash with the
     * getViewModel() override below.
     */
    @get:JvmName("categoriesViewModel")
    val viewModel: CategoriesViewModel by viewModels()
    override fun getViewModel(): CategoriesViewModel = viewModel
    /**
     * Main grid adapter, which shows whatever CustomCategoriesList last submitted: either
     * top-level categories or a selected category's subcategories.
     */
    private val categoriesAdapter = CustomCategoriesAdapter()
    /**
     * Side-menu adapter, filled by SideMenuElements with the current level's categories and the
     * design.
     */
    internal val customCategoriesAdapter = SideCategoriesAdapter()
    @Inject
    lateinit var languageWords: LanguageWords

    // Scanner opens only when every requested permission is granted; any denial shows the
    // permission snackbar instead.
    internal val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), Dispatcher(this, 5)::onActivityResult
        )

    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Only the camera is requested, and this array is what the QR-code click passes to
     * permissionLauncher.
     */
    internal val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchListBinding {
        val binding = CategoriesFragmentBindingImpl.inflate(inflater, container, false)

        // The words are set on the binding before it is returned, so layout expressions can read
        // them.
        binding.languageWords = languageWords

        return binding
    }

    override fun onAction(action: Action) {
        when (action) {
            is ShowLoaderAction -> binding?.searchSwipeRefresh?.isRefreshing = action.showLoader
            is SearchProductSuccess -> binding?.customSearch?.setSearchProducts(action.products as ArrayList<Product>)
            is CustomCategoriesSuccess -> with(binding ?: return) {
                // The adapter keeps its previous design when the response carries none, while the
                // local design below falls back to a default CategoriesDesign.
                action.categoriesModel.design?.let {
                    categoriesAdapter.design = it
                }
                // A null list is treated as empty, which later shows the empty view.
                val categories = action.categoriesModel.categories ?: arrayListOf()
                val design = action.categoriesModel.design ?: CustomCategoriesModel.CategoriesDesign()
                with(tabs) {
                    // The design flags are nullable Booleans and only an explicit true shows a
                    // part, so null hides it just as false does.
                    isVisible = design.showTopMenu == true
                }
                searchResultRecycler.isVisible = design.showSideMenu == true
                val showSearchBar = design.showSearchBar == true
                with(resultContainer) {
                    isVisible = showSearchBar
                }

                if (showSearchBar) {
                    with(customSearch) {
                        // Search bar styling and callbacks are set only when the bar is shown, and
                        // they are set again on each successful load.
                        val strokeColor = resolveColor(R.color.lighter_border, this)
                        setBackgroundStyle(cornerRadius = 8f.toPxF(), strokeColor = strokeColor)
                        onQrCodeClicked = {
                            permissionLauncher.launch(cameraPermissions)
                        }
                        onProductClicked = {
                            ViewUtils.hideKeyboard(this)
                            navigateToProductDetails(it)
                        }

                        onGetMoreProductsClicked = ActionHandler(15, this@CustomDesignCategoriesFragment, this)
                        // Every text change starts a new search, and the results come back as
                        // SearchProductSuccess and reach setSearchProducts.
                        setTextChangeListener {
                            viewModel.searchProducts(it)
                        }
                    }
                }

                // The side menu takes a quarter of the width when shown
                guideline.layoutParams = (guideline.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // A value of 0f collapses the side column so the main grid takes the full
                    // width.
                    guidePercent = if (design.showSideMenu == true) 0.25f else 0f
                }

                // The listener is attached before TopMenuElements fills the tabs, so the posted
                // selection of tab 0 reaches onTabSelected.
                if (design.showTopMenu == true) {
                    with(tabs) {
                        addOnTabSelectedListener(
                            object :
                                TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab) {
                                    (tab.tag as? CustomCategoriesModel.CustomCategory)?.let {
                                        // A tab's tag holds its category, and a null subcategory
                                        // list becomes empty, which shows the empty view.
                                        onAction(SideMenuElements(design, it.subCategories ?: arrayListOf()))
                                    }
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                                override fun onTabReselected(tab: TabLayout.Tab) = Unit
                            },
                        )
                        // Colors are held as Long ARGB values, and toInt keeps the low 32 bits, so
                        // 0xFF000000 becomes -16777216, which is opaque black.
                        setSelectedTabIndicatorColor(
                            design.selectedCategoryColor?.toInt()
                                ?: primaryColor(),
                        )
                        // A missing unselected color becomes 0, which is fully transparent text on
                        // unselected tabs, while selected text uses the primary color.
                        setTabTextColors(
                            (design.unselectedCategoryColor ?: 0L).toInt(),
                            primaryColor()
                        )
                    }
                    onAction(
                        TopMenuElements(
                            categories,
                            design.unselectedCategoryColor,
                            design.showSideMenu ?: false,
                        ),
                    )
                } else {
                    // Without a top menu, the top-level categories go to the side menu when it is
                    // shown and straight to the main grid otherwise.
                    if (design.showSideMenu == true) {
                        onAction(SideMenuElements(design, categories))
                    } else {
                        onAction(CustomCategoriesList(categories))
                    }
                }
            }

            is TopMenuElements -> {
                with(binding?.tabs ?: return) {
                    // Tabs from a previous load are cleared so a refresh does not add them twice.
                    removeAllTabs()
                    // A category without a settings title gets no tab, so tab positions can differ
                    // from list positions.
                    action.categories.forEach { category ->
                        category.settings?.title?.let { title ->
                            val tab = newTab()
                            val textView = ElmerioTextView(context, null).apply {
                                id = View.generateViewId()
                                text = title
                                gravity = Gravity.CENTER
                                maxLines = 1
                                setTextColor((action.unSelectedColor ?: 0L).toInt())
                                ellipsize = TextUtils.TruncateAt.END
                                // The padding is 5 dp on the left and right, converted to pixels,
                                // with none above or below.
                                val padding = 5f.toPx()
                                setPadding(padding, 0, padding, 0)
                                ViewUtils.setTextWeight(this, 1)
                                layoutParams = createLayoutParams(LayoutSize.WRAP, LayoutSize.FILL)
                            }
                            tab.setCustomView(textView)
                            // The tag lets onTabSelected recover the category from the tab.
                            tab.tag = category
                            addTab(tab)
                        }
                    }
                    // Selection is queued on the view until after the tabs are added, and
                    // selecting the first tab fires the listener that dispatches SideMenuElements.
                    post {
                        selectTab(getTabAt(0))
                    }
                }
            }

            is SideMenuElements -> with(binding ?: return) {
                val categories = action.categories
                // The first category marked selected wins; if none is marked, the first one is
                // marked in the model itself. Example: flags false, true, false pick the second;
                // false, false pick and mark the first. An empty list yields null and no
                // subcategories.
                val selectedCategory: CustomCategoriesModel.CustomCategory? =
                    categories.firstOrNull { it.isSelected }
                        ?: run {
                            categories.firstOrNull()?.apply {
                                isSelected = true
                            }
                        }

                val categoriesResult = selectedCategory?.subCategories ?: arrayListOf()
                // The empty view and the main grid swap on the subcategory count, and
                // CustomCategoriesList sets them the same way again right after.
                addEmptyView.isVisible = categoriesResult.isEmpty()
                searchItemsRecycler.isGone = categoriesResult.isEmpty()
                // This overrides the width taken from the design: with any categories the side
                // column gets 25%, and with none it collapses.
                guideline.layoutParams = (guideline.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    guidePercent =
                        if (categories.isEmpty()) 0f else 0.25f
                }
                onAction(CustomCategoriesList(categoriesResult))
                with(customCategoriesAdapter) {
                    // Clicking a side item marks only that item selected and re-dispatches the
                    // same action, which re-runs this branch and shows its subcategories.
                    onItemClick = { clicked ->
                        action.categories.forEach { it.isSelected = it == clicked }
                        onAction(action)
                    }
                    // The adapter receives the whole level list together with the design.
                    updateItems(categories, action.design)
                }
            }

            is CustomCategoriesList -> {
                // Each svg without an updateUrl takes its url before the list is submitted.
                action.categories.forEach { cat ->
                    cat.svg?.let {
                        if (it.updateUrl.isEmpty())
                            it.updateUrl = it.url
                    }
                }

                // The empty view shows only for an empty list, and the grid shows otherwise.
                binding?.addEmptyView?.isGone = action.categories.isNotEmpty()
                binding?.searchItemsRecycler?.isGone = action.categories.isEmpty()
                categoriesAdapter.submitList(action.categories)
                // The click handler is replaced on each submit. Settings items go to
                // CategorySettingsClickHandler, and category items open the products-of-category
                // screen with their title and id.
                categoriesAdapter.onItemClick = {
                    (it as? CustomCategoriesModel.CategorySettings)?.let { settings -> CategorySettingsClickHandler(this).invoke(settings) }
                    (it as? CustomCategoriesModel.CustomCategory)?.let { category ->
                        navigate(
                            R.id.action_global_productsCategoryFragment,
                            ProductsCategoryBundleFactory.buildArguments(category.settings?.title, category.id, languageWords = languageWords)
                        )
                    }
                }

            }
        }
    }

    /** Opens the product's details (CategoriesCallback, api 1). */
    internal fun navigateToProduct(product: Product) = navigateToProductDetails(product)

    override fun onViewReady() {
        // The first load runs with cache off, and its result arrives later as
        // CustomCategoriesSuccess in onAction.
        viewModel.loadCategories(false)
        binding?.apply {
            searchSwipeRefresh.setOnRefreshListener {
                // A refresh sends ShowLoader(false) through the base class, then repeats the same
                // uncached load as the first one.
                sendAction(ShowLoaderAction(false), false)
                viewModel.loadCategories(false)
            }
            searchItemsRecycler.apply {
                addItemDecoration(
                    SpacingItemDecoration(
                        space = 16f.toPx(),
                    ),
                )
                // EdgeSpacingItemDecoration is the same class as SpacingItemDecoration under
                // another import name, so the grid gets two instances: one at 16 dp and one at 32
                // dp.
                addItemDecoration(EdgeSpacingItemDecoration(space = 32f.toPx()))
                adapter = categoriesAdapter
            }

            // The side list always uses the side-menu adapter, and its visibility is set from the
            // design in CustomCategoriesSuccess.
            searchResultRecycler.adapter = customCategoriesAdapter
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
