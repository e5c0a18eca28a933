/*
 * Shows a searchable, paged grid of brands, with tabs and pull-to-refresh. The view model is
 * reached through getViewModel(). onViewReady wires the refresh layout, tabs, recycler list and
 * search box, then asks the view model for an empty search. Results come back through onAction:
 * ShowLoaderAction drives the refresh spinner, and GetBrandsSuccess fills both adapters at the
 * current page and switches between the list and the empty state. Item and tab clicks go to
 * BrandsFragmentObserver instances, each told apart by the number passed with the fragment.
 */
package com.elmerio.features.store.brands

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.SetTitle as SetTitleAction
import app.base.ui.ShowLoader as ShowLoaderAction
import app.adapters.CompositeAdapter
import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.SearchResultsBaseBinding
import app.databinding.SearchResultsBinding
import brands.BrandsFragmentObserver
import brands.GetBrandsSuccess
import brands.BrandsPaginationListener
import brands.EnterKeyListener
import brands.SearchTextWatcher
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import app.core2.codePointToString
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpacingItemDecoration
import viewutils.ViewUtils
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import listeners.RefreshListener

@AndroidEntryPoint
class BrandsFragment :
    Hilt_BrandsFragment<SearchResultsBaseBinding, BrandsViewModel>() {
    /**
     * The getter gets its own JVM name so it does not clash with the getViewModel() override
     * below, which returns this same instance.
     */
    @get:JvmName("brandsViewModel")
    val viewModel: BrandsViewModel by viewModels()
    override fun getViewModel(): BrandsViewModel = viewModel
    @Inject
    lateinit var languageWords: LanguageWords
    private val primaryAdapter = CompositeAdapter(1)
    internal val secondaryAdapter = CompositeAdapter(2)
    /**
     * This starting three-span manager is replaced in setupRecyclerView. The field always holds
     * the manager the list uses, so the pagination listener can read positions from it.
     */
    internal var layoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

    internal val itemDecoration by lazy {
        val dp = ViewUtils.dpToPx(5f)
        SpacingItemDecoration(all = dp)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchResultsBaseBinding {
        // The concrete SearchResultsBinding is inflated and returned as its base type;
        // languageWords is set so the layout's binding expressions can read translated text.
        return SearchResultsBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }

    override fun observeViewModel() {
        // Both adapters get their click observers after the base class has set up its own
        // observation.
        super.observeViewModel()
        primaryAdapter.onItemClick = BrandsFragmentObserver(1, this)
        secondaryAdapter.onItemClick = BrandsFragmentObserver(2, this)
    }

    override fun onViewReady() {
        binding?.apply {
            // The listener receives both the fragment and the binding, so a pull can act on
            // either.
            refreshLayout.setOnRefreshListener(RefreshListener(11, this@BrandsFragment, this))
            resultsList.apply {
                addItemDecoration(SpacingItemDecoration(all = ViewUtils.dpToPx(5f)))
                setHasFixedSize(true)
                // Up to 20 off-screen item views are kept so that scrolling back does not rebind
                // them.
                setItemViewCacheSize(20)
            }
        }
        // Tab titles are icon font code points
        val list = ArrayList<String>()
        list.add(59871.codePointToString())
        list.add(59687.codePointToString())
        binding?.tabs?.setTabs(list, true, false)
        binding?.tabs?.argTabItemClick = BrandsFragmentObserver(0, this)
        // The list gets its adapter before the first search below, so the first GetBrandsSuccess
        // has an attached adapter to fill.
        setupRecyclerView()
        binding?.searchInput?.let {
            // State shared with the text watcher between keystrokes
            val searchState = Ref.BooleanRef()
            // The last query starts empty, matching the empty search sent at the end of this
            // method.
            val lastQuery = Ref.ObjectRef<String>()
            lastQuery.element = ""
            it.addTextChangedListener(SearchTextWatcher(searchState, lastQuery, this))
            // The Enter key is handled separately from text changes.
            it.setOnKeyListener(EnterKeyListener(it))
        }
        viewModel.search("")
    }

    override fun onStart() {
        super.onStart()

        sendAction(SetTitleAction(languageWords.common.titles["brands"]), false)
    }

    internal fun setupRecyclerView() {
        binding?.apply {
            resultsList.apply {
                itemDecoration?.let { removeItemDecoration(it) }
                removeAllViews()
                // The old manager is detached before a new one is set on the list.
                this.layoutManager = null
                // One column for every 120dp of screen width
                val dm = context.resources.displayMetrics
                val widthDp = dm.widthPixels / dm.density
                val itemWidthDp = 120
                // Truncated division picks the column count: 1080px at density 3.0 is 360dp, which
                // gives 3 columns; 1440px at density 2.0 is 720dp, which gives 6; 400dp also gives
                // 3.
                val calculatedSpanCount = (widthDp / itemWidthDp).toInt()
                // The field is updated first so that the list and the pagination listener share
                // one manager instance.
                this@BrandsFragment.layoutManager = StaggeredGridLayoutManager(calculatedSpanCount, StaggeredGridLayoutManager.VERTICAL)
                this.layoutManager = this@BrandsFragment.layoutManager
                adapter = primaryAdapter
                addOnScrollListener(BrandsPaginationListener(this@BrandsFragment, this@BrandsFragment.layoutManager))

            }
        }

    }

    override fun onAction(action: BaseAction) {
        if (action is ShowLoaderAction) {
            binding?.refreshLayout?.isRefreshing = action.showLoader
        } else if (action is GetBrandsSuccess) {
            // Each adapter receives its own copy of the brands, placed at the view model's current
            // page.
            primaryAdapter.updateItems(viewModel.pagination.currentPage, ArrayList(action.brands))
            secondaryAdapter.updateItems(viewModel.pagination.currentPage, ArrayList(action.brands))
            // An empty result hides the list and shows the empty state, and the reverse otherwise,
            // so exactly one of the two is visible.
            binding?.resultsList?.visibility = if (action.brands.isEmpty()) View.GONE else View.VISIBLE
            binding?.emptyState?.visibility = if (action.brands.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, so returning to this screen counts again.
        AnalyticsLogger.logScreenView("BrandsFragment", "العلامات التجارية")
    }

}
