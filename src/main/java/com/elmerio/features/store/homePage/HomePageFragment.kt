/*
 * Hosts the store home page and switches between three areas as the categories bar changes.
 * Position 0 shows the home component list inside refreshLayout, the "brands" category shows
 * topContainer with a BrandsFragment, and any other category shows bottomContainer with a
 * ProductsCategoryFragment. Each child fragment is added only once, and later category choices
 * reach the existing products fragment as OnUpdateCategory. The lifecycle callbacks report the
 * page type and ad state upward: HomePage and the logo on start, the hide-ads event on stop, and
 * None when the view is destroyed.
 */
package com.elmerio.features.store.homePage

import app.base.ui.ShowLogoAction as ActionBarAction
import app.base.ui.ParcelableBase as BaseAction
import actions.PageType
import actions.PageTypeAction
import app.base.ui.ShowLoader as ShowLoaderAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.databinding.HomeBindingImpl as FragmentHomePageBinding
import com.elmerio.aloyayri.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.LanguageWords
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import decorations.HomePageItemDecoration
import decorations.SpacingItemDecoration
import app.homepage.AvailabilityNotifyHandler
import app.homepage.GetHomePageSuccess
import app.homepage.HomePageActionHandler
import app.homepage.HomePageFragmentCallbacks
import app.homepage.HomePageNavigationHandler
import app.homepage.HomePageShowAllHandler
import app.homepage.OnChangeCategoriesBar
import app.home.adapters.HomePageAdapter
import app.ralbeza.events.HideAds as RalbeZaEvent
import javax.inject.Inject
import app.productscategory.events.OnUpdateCategory
import app.productscategory.events.ProductsCategoryBundleFactory
import viewutils.toPx

@AndroidEntryPoint
class HomePageFragment : Hilt_HomePageFragment<FragmentHomePageBinding, HomePageViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    internal val homePageViewModel by viewModels<HomePageViewModel>()
    /**
     * Stable ids require each home component to report one fixed item id.
     */
    private val homeAdapter = HomePageAdapter().apply {
        setHasStableIds(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomePageBinding {
        return FragmentHomePageBinding.inflate(inflater, container, false).also {
            // Hilt injects fragment fields in onAttach, before the view is inflated, so
            // languageWords is already set when the binding receives it.
            it.languageWords = languageWords
        }
    }

    override fun onViewReady() {
        binding?.apply {
            // The same callbacks class also serves as the fragment result listener registered in
            // onViewCreated.
            refreshLayout.setOnRefreshListener(HomePageFragmentCallbacks(this@HomePageFragment))
            recyclerView.apply {
                layoutManager = PreCachingLayoutManager(context)
                // Keeps up to 60 off-screen rows attached for reuse without rebinding, so
                // scrolling back through a long home page does not re-render each component.
                setItemViewCacheSize(60)
                adapter = homeAdapter
                // The decorations apply in the order they are added, each with a size converted by
                // toPx.
                addItemDecoration(SpacingItemDecoration(bottom = 4f.toPx))
                addItemDecoration(HomePageItemDecoration(16f.toPx))
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return homePageViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        homeAdapter.apply {
            // Several click kinds share one handler class and differ only in the integer passed
            // with the fragment.
            onProductClick = HomePageNavigationHandler(this@HomePageFragment, 2)
            onExternalLinkClick = HomePageNavigationHandler(this@HomePageFragment, 3)
            onCategoryClick = HomePageShowAllHandler(this@HomePageFragment)
            onProductsClick = HomePageActionHandler(this@HomePageFragment, 0)
            onCarouselClick = AvailabilityNotifyHandler(this@HomePageFragment)
            onBrandClick = HomePageNavigationHandler(this@HomePageFragment, 4)
            onSliderClick = HomePageActionHandler(this@HomePageFragment, 1)
            onItemClick = HomePageActionHandler(this@HomePageFragment, 2)
            onBlogClick = HomePageNavigationHandler(this@HomePageFragment, 1)
            onArticleClick = HomePageNavigationHandler(this@HomePageFragment, 0)

            onPageClick = HomePageNavigationHandler(this@HomePageFragment, 5)
        }
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> {
                binding?.refreshLayout?.run {
                    isRefreshing = action.showLoader
                }
            }

            is GetHomePageSuccess -> {
                // The whole list is replaced, and a null components value leaves it empty;
                // notifyDataSetChanged then rebinds every row because no diff is computed.
                homeAdapter.items.run {
                    clear()
                    addAll(action.components ?: arrayListOf())
                }
                homeAdapter.notifyDataSetChanged()
            }

            is OnChangeCategoriesBar -> {
                // Position 0 returns to the home list whatever category it carries, and it hides
                // both containers.
                if (action.position == 0) {
                    binding?.apply {
                        refreshLayout.visibility = View.VISIBLE
                        topContainer.visibility = View.GONE
                        bottomContainer.visibility = View.GONE
                    }
                } else if (action.category.id == "brands") {
                    binding?.apply {
                        topContainer.visibility = View.VISIBLE
                        refreshLayout.visibility = View.GONE
                        bottomContainer.visibility = View.GONE
                    }

                    // The brands fragment is created only when the container is empty, so
                    // selecting brands again reuses the existing one.
                    if(childFragmentManager.findFragmentById(R.id.brand_container) == null) {
                        childFragmentManager.commit {
                            add(R.id.brand_container, BrandsFragment())
                        }
                    }

                } else {
                    binding?.apply {
                        bottomContainer.visibility = View.VISIBLE
                        refreshLayout.visibility = View.GONE
                        topContainer.visibility = View.GONE
                    }
                    // The first non-brand selection creates the fragment with that category's
                    // arguments, and later selections update it instead. For example, picking A
                    // then B builds the fragment titled A and then sends OnUpdateCategory(B).
                    if(childFragmentManager.findFragmentById(R.id.products_category_container) == null) {
                        childFragmentManager.commit {
                            val fragment =ProductsCategoryFragment()
                            // The item id prefers numId and falls back to id, and it is
                            // stringified because the chosen value need not be a String.
                            fragment.arguments = ProductsCategoryBundleFactory.buildArguments(
                                title = action.category.name,
                                itemId = (action.category.numId ?: action.category.id).toString(),
                                languageWords = languageWords,
                                isChild = true
                            )
                            add(R.id.products_category_container, fragment)
                        }
                    } else {
                        sendChildAction(OnUpdateCategory(action.category))
                    }
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the grandparent's fragment manager under the key "child_cation", with this
        // fragment as lifecycle owner, so the listener is dropped when the fragment is destroyed;
        // with no parent fragment, nothing is registered.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "child_cation",
            this,
            HomePageFragmentCallbacks(this)
        )
    }

    override fun onStart() {
        super.onStart()
        showAdsForPage("home")
        sendAction(ActionBarAction, false)
        sendAction(PageTypeAction(PageType.HomePage), false)
    }

    override fun onDestroyView() {
        // The page type is cleared before super tears the view down, so other listeners stop
        // treating the screen as the home page.
        sendAction(PageTypeAction(PageType.None), false)
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Sent on each stop, which pairs with the home ads requested in onStart.
        sendAction(RalbeZaEvent, false)
    }
}
