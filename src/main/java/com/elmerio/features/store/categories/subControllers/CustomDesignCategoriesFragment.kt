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
import app.databinding.SearchListBinding
import categorystate.CustomCategoriesList
import categorystate.CustomCategoriesSuccess
import categorystate.SearchProductSuccess
import categoryactions.SearchProducts
import categorystate.SideMenuElements
import categorystate.TopMenuElements
import com.google.android.material.tabs.TabLayout
import com.elmerio.aloyayri.R
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import decorations.EdgeSpacingItemDecoration
import decorations.SpacingItemDecoration
import extensions.applyFontStyle
import extensions.createLayoutParams
import extensions.primaryColor
import extensions.resolveColor
import viewutils.toPx
import extensions.toPxF
import io.safeForEach
import app.core2.LayoutSize
import javax.inject.Inject

@AndroidEntryPoint
class CustomDesignCategoriesFragment :
    Hilt_CustomDesignCategoriesFragment<SearchListBinding, CategoriesViewModel>() {

    override val viewModel: CategoriesViewModel by viewModels()
    private val categoriesAdapter = CustomCategoriesAdapter()
    private val customCategoriesAdapter = SideCategoriesAdapter()
    @Inject
    lateinit var languageWords: LanguageWords

    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { isGranted: Map<String, Boolean> ->
            if (isGranted.all { it.value }) {
                // Scanner opens only when every requested permission is granted; any denial shows
                // the permission sheet instead.
                binding?.searchView?.openCameraScanner(this)
            } else {
                safeNav(RecognitionCameraPermissionBottomSheet::class.java.name)
            }
        }

    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchListBinding {
        val binding = SearchListBinding.inflate(inflater, container, false)

        binding.languageWords = languageWords

        return binding
    }

    override fun onAction(action: Action) {
        when (action) {
            is ShowLoaderAction -> binding?.refreshLayout?.isRefreshing = action.isLoading
            is SearchProductSuccess -> binding?.searchView?.setSearchProducts(action.products)
            is CustomCategoriesSuccess -> with(binding ?: return) {
                // The adapter design is updated only when one is sent; the layout below still uses
                // an all-default design.
                action.model.design?.let {
                    categoriesAdapter.updateDesign(it)
                }
                val categories = action.model.categories ?: arrayListOf()
                val design = action.model.design ?: CustomCategoriesModel.CategoriesDesign()
                with(topMenuElements) {
                    isVisible = design.showTopMenu == true
                }
                sideMenuElements.isVisible = design.showSideMenu == true
                val showSearchBar = design.showSearchBar == true
                with(searchContainer) {
                    isVisible = showSearchBar
                }

                if (showSearchBar) {
                    with(searchView) {
                        val strokeColor = resolveColor(R.color.lighter_border, this)
                        setupStyle(cornerRadius = 8f.toPxF(), strokeColor = strokeColor)
                        onQrCodeClicked = {
                            permissionLauncher.launch(cameraPermissions)
                        }
                        onProductClicked = {
                            hideKeyboard()
                            safeNav(ProductDetails(it.id))
                        }

                        onGetMoreProductsClicked = {
                            safeNav(AllSearchProducts(text))
                        }
                        setTextChangeListener {
                            sendAction(SearchProducts(it), false)
                        }
                    }
                }

                // The side menu takes a quarter of the width when shown
                guideline.layoutParams = (guideline.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // Collapsing the guideline to 0 gives the whole width to the list when the
                    // side menu is hidden.
                    guidePercent = if (design.showSideMenu == true) 0.25f else 0f
                }

                // Top menu takes precedence: with both menus on, the side menu is filled from the
                // selected tab's subcategories rather than from the full list.
                if (design.showTopMenu == true) {
                    with(topMenuElements) {
                        // A new listener is added on every CustomCategoriesSuccess, so after a
                        // refresh each tab selection runs once per load.
                        addOnTabSelectedListener(
                            object :
                                TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab) {
                                    (tab.tag as? CustomCategoriesModel.CustomCategory)?.let {
                                        onAction(SideMenuElements(design, it.subCategories ?: arrayListOf()))
                                    }
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                                override fun onTabReselected(tab: TabLayout.Tab) = Unit
                            },
                        )
                        setSelectedTabIndicatorColor(
                            design.selectedCategoryColor?.toInt()
                                ?: primaryColor(),
                        )
                        setTabTextColors(
                            TabLayout.createColorStateList(
                                (design.unselectedCategoryColor ?: 0L).toInt(),
                                primaryColor()
                            )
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
                    if (design.showSideMenu == true) {
                        onAction(SideMenuElements(design, categories))
                    } else {
                        onAction(CustomCategoriesList(categories))
                    }
                }
            }

            is TopMenuElements -> {
                with(binding?.topMenuElements ?: return) {
                    // Tabs are rebuilt from scratch on each load, so stale categories disappear.
                    removeAllTabs()
                    action.categories.forEach { category ->
                        category.settings?.title?.let { title ->
                            val tab = newTab()
                            val textView = ElmerioTextView(context, null).apply {
                                id = View.generateViewId()
                                text = title
                                gravity = Gravity.CENTER
                                maxLines = 1
                                setTextColor((action.unselectedColor ?: 0L).toInt())
                                ellipsize = TextUtils.TruncateAt.END
                                val padding = 5f.toPx()
                                setPadding(padding, 0, padding, 0)
                                applyFontStyle(1)
                                layoutParams = createLayoutParams(LayoutSize.WRAP, LayoutSize.FILL)
                            }
                            tab.setCustomView(textView)
                            // The tag carries the category so onTabSelected can read its
                            // subcategories.
                            tab.tag = category
                            addTab(tab)
                        }
                    }
                    // Selection is posted so it runs after the tabs are laid out, firing
                    // onTabSelected for the first tab even if none was added yet, in which case
                    // getTabAt returns null.
                    post {
                        selectTab(getTabAt(0))
                    }
                }
            }

            is SideMenuElements -> with(binding ?: return) {
                val categories = action.categories
                // Keeps a prior selection across reloads; otherwise the first category is marked
                // selected, mutating the shared model.
                val selectedCategory: CustomCategoriesModel.CustomCategory? =
                    categories.firstOrNull { it.isSelected }
                        ?: run {
                            categories.firstOrNull()?.apply {
                                isSelected = true
                            }
                        }

                val categoriesResult = selectedCategory?.subCategories ?: arrayListOf()
                emptyStateCategories.isVisible = categoriesResult.isEmpty()
                rvCustomCategories.isGone = categoriesResult.isEmpty()
                // Here the guideline depends on whether any categories exist, not on the design
                // flag, so an empty side menu collapses.
                guideline.layoutParams = (guideline.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    guidePercent =
                        if (categories.isEmpty()) 0f else 0.25f
                }
                onAction(CustomCategoriesList(categoriesResult))
                with(customCategoriesAdapter) {
                    // Clicking marks exactly one category selected, then replays the same action
                    // so the list and side menu redraw from the new selection.
                    categoryClickListener = { clicked ->
                        action.categories.forEach { it.isSelected = it == clicked }
                        onAction(action)
                    }
                    updateItems(categories, action.design)
                }
            }

            is CustomCategoriesList -> {
                // An empty updateUrl is filled from url so each icon has a load address; non-empty
                // values are left as they are.
                action.categories.safeForEach { cat ->
                    cat.svg?.let {
                        if (it.updateUrl.isEmpty())
                            it.updateUrl = it.url
                    }
                }

                binding?.emptyStateCategories?.isGone = action.categories.isNotEmpty()
                binding?.rvCustomCategories?.isGone = action.categories.isEmpty()
                categoriesAdapter.submitList(action.categories)
                // Reassigned on every list update; only the last listener is active.
                categoriesAdapter.categoryClickListener = {
                    safeNav(CustomCategoryProducts(it.id))
                }

            }
        }
    }

    override fun onViewReady() {
        // Both initial load and refresh pass cache = false.
        viewModel.loadCategories(false)
        binding?.apply {
            refreshLayout.setOnRefreshListener {
                // The swipe spinner is hidden at once rather than waiting for the load to finish.
                sendAction(ShowLoaderAction(false), false)
                viewModel.loadCategories(false)
            }
            rvCustomCategories.apply {
                addItemDecoration(
                    SpacingItemDecoration(
                        space = 16f.toPx(),
                    ),
                )
                addItemDecoration(EdgeSpacingItemDecoration(space = 32f.toPx()))
                adapter = categoriesAdapter
            }

            sideMenuElements.adapter = customCategoriesAdapter
        }
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
