/*
 * Shows blog articles in a list, with one tab per blog category. The view model's initial load
 * returns BlogsSuccess, which rebuilds the tabs and selects the one at index 1. That selection
 * calls loadBlogsByCategory, and its ArticlesByCategorySuccess replaces the list contents.
 * observeViewModel separately calls loadCategories, whose ArticlesSuccess feeds the same adapter,
 * so the list shows whichever result was submitted last. Pull-to-refresh scrolls to the top and
 * refreshes through the adapter.
 */
package com.elmerio.features.store.blogs

import app.base.ui.ParcelableBase as ProductDetailsViewType
import app.base.ui.ShowLoader as ShowLoaderAction
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.blogs.GetArticlesByCategorySuccess as ArticlesByCategorySuccess
import app.blogs.GetArticlesSuccess as ArticlesSuccess
import app.blogs.GetBlogsSuccess as BlogsSuccess
import app.blog2.BlogArticleAdapter
import app.blogs.BlogsFragmentHandler
import com.google.android.material.tabs.TabLayout
import com.elmerio.bases.BaseFragment
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AbstractTabListBinding
import decorations.SpacingItemDecoration
import app.categories2.animateVisibility
import viewutils.dpToPx
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BlogsFragment : Hilt_BlogsFragment<AbstractTabListBinding, BlogsViewModel>() {

    /**
     * The JVM name stops this private property's getter from clashing with the overridden
     * getViewModel() function, which has the same signature.
     */
    @get:JvmName("getBlogsViewModel")
    private val viewModel: BlogsViewModel by viewModels()
    override fun getViewModel(): BlogsViewModel = viewModel
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appData: AppData

    internal val categoriesAdapter = BlogArticleAdapter(false)


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AbstractTabListBinding {
        val binding = AbstractTabListBinding.inflate(inflater, container, false)
        binding.apply {
            // Passes the injected words into the layout's binding variable so the layout can read
            // localized text.
            languageWords = this@BlogsFragment.languageWords
        }
        return binding
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            viewModel.loadCategories()
        }
    }

    override fun onViewReady() {
        binding?.apply {

            recyclerView.apply {
                adapter = categoriesAdapter

                categoriesAdapter.onArticleClick = { article ->
                    BlogsFragmentHandler(this@BlogsFragment, 2).invoke(article)
                }
                categoriesAdapter.addLoadStateListener { BlogsFragmentHandler(this@BlogsFragment, 1).invoke(it) }
                val spacing = 8f.dpToPx()
                addItemDecoration(SpacingItemDecoration(0, 0, spacing, spacing))
                setHasFixedSize(true)
                setItemViewCacheSize(10)
            }

            // Refreshing goes through the adapter, not the view model, after scrolling back to the
            // first item.
            refreshLayout.setOnRefreshListener {
                recyclerView?.smoothScrollToPosition(0)
                categoriesAdapter.refresh()
            }
        }

        binding?.tabLayout?.apply {
            // Without a configured color the indicator gets -1, which as a color int is opaque
            // white.
            setSelectedTabIndicatorColor(appData.assistantBar?.categoryBar?.selectedItemColor ?: -1)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Every tab added in onAction carries its category as its tag, and the
                    // category id is sent on as a string. A tab without such a tag would make this
                    // cast throw.
                    viewModel.loadBlogsByCategory((tab?.tag as CustomBlogsModel.BlogCategory).id.toString())
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    override fun onAction(action: ProductDetailsViewType) {
        when(action){
            is ShowLoaderAction -> {
                binding?.refreshLayout?.isRefreshing = action.showLoader
            }
            is BlogsSuccess -> {
                val categories = action.blogs.categories
                binding?.tabLayout?.apply {
                    // The tabs are rebuilt from scratch on every BlogsSuccess, so repeated results
                    // do not add duplicate tabs.
                    removeAllTabs()
                    val updatedCategories = ArrayList<CustomBlogsModel.BlogCategory>()
                    // The optional first tab takes its name from the app tab bar's Blogs entry and
                    // has only its name set.
                    appData.tabBar?.tabs?.find { it.type == ScreenType.Blogs }?.text?.let {
                        updatedCategories.add(CustomBlogsModel.BlogCategory().apply { name = it })
                    }
                    // With null categories the tabs stay cleared and no tab is selected.
                    if (categories != null) {
                        // The "all" entry goes to the front of the received categories
                        categories.add(
                            0,
                            CustomBlogsModel.BlogCategory(
                                name = (languageWords.common.elements as HashMap<*, *>)["all"] as String?
                            )
                        )
                        // Example: with a tab bar entry "Blog" and categories A and B, the tabs
                        // become Blog, the "all" entry, A and B, and index 1 below selects the
                        // "all" entry. Without the tab bar entry, index 1 is A.
                        updatedCategories.addAll(categories)
                        binding?.tabLayout?.apply {
                            // Categories whose name is null get no tab, so tab positions can
                            // differ from list positions.
                            updatedCategories.forEach { category ->
                                category.name?.let { name ->
                                    val tabView = ElmerioTextView(context, null).apply {
                                        id = View.generateViewId()
                                        text = name
                                        gravity = Gravity.CENTER
                                        includeFontPadding = false
                                        setTextSize(14f)
                                        setTextColor(appData.assistantBar?.categoryBar?.unselectedItemColor ?: -1)
                                        setPadding(5f.dpToPx(), 0, 5f.dpToPx(), 0)
                                        animateVisibility(0)
                                    }
                                    val tab = newTab()
                                    tab.customView = tabView
                                    tab.tag = category
                                    addTab(tab)
                                }
                            }
                            Handler(Looper.getMainLooper()).apply {
                                // Posting the selection, even with zero delay, runs it on a later
                                // main-thread message rather than inside this onAction call.
                                // Selecting the tab fires onTabSelected, which loads that
                                // category.
                                postDelayed({
                                    selectTab(getTabAt(1))
                                }, 0)
                            }
                        }
                    }
                }
            }
            is ArticlesSuccess -> {
                // Submitted from the fragment's lifecycle scope, so the submission stops when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    categoriesAdapter.submitData(action.blogs)
                }
            }
            is ArticlesByCategorySuccess -> {
                // Uses the same adapter as the unfiltered articles, so the list shows whichever
                // data was submitted last.
                lifecycleScope.launch {
                    categoriesAdapter.submitData(action.blogs)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
