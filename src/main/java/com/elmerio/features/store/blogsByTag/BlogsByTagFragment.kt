/*
 * Shows the articles for one tag in a paged list with pull-to-refresh. onViewReady asks the view
 * model to fetch by tag id and wires the paging adapter into the list. Results come back to
 * onAction as ArticlesByTagSuccess, and their blogs are submitted to the adapter. The swipe
 * indicator is set from two places: ShowLoader actions and the adapter's own refresh load state.
 * Pulling to refresh calls adapter.refresh and does not go back through the view model.
 */
package com.elmerio.features.store.blogsByTag

import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowLoader as ShowLoaderAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.viewbinding.ViewBinding
import app.blog2.BlogArticleAdapter
import app.blog3.GetArticlesByTagSuccess as ArticlesByTagSuccess
import app.blog3.BlogsByTagCallback
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.utils.ElmerioKeys
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListRefreshBinding as FragmentBlogsByTagBinding
import decorations.SpacingItemDecoration
import viewutils.dpToPx
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BlogsByTagFragment : Hilt_BlogsByTagFragment<FragmentBlogsByTagBinding, BlogsByTagViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    internal val blogsByTagViewModel: BlogsByTagViewModel by viewModels()
    /**
     * The id is stored as an Int and turned into text on first use. requireArguments throws if the
     * fragment has no arguments. If the key is absent, getInt gives 0, so the tag becomes "0".
     */
    internal val tagId: String by lazy {
        requireArguments().getInt(ElmerioKeys.Id).toString()
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * The adapter is created once per fragment instance, so it outlives any single view binding.
     */
    internal val adapter = BlogArticleAdapter(true)


    override fun getViewModel(): BaseViewModel {
        return blogsByTagViewModel
    }

    /**
     * submitData is a suspend function, so each success is submitted inside lifecycleScope.
     */
    override fun onAction(action: BaseAction) {
        when (action) {

            is ShowLoaderAction -> binding?.refreshLayout?.isRefreshing = action.showLoader

            is ArticlesByTagSuccess -> lifecycleScope.launch { adapter.submitData(action.blogs) }
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBlogsByTagBinding {
        return FragmentBlogsByTagBinding.inflate(inflater, container, false).also {
            it.languageWords = languageWords
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Mirror the adapter's refresh state on the swipe indicator.
        lifecycleScope.launch {
            // The indicator is on only while the refresh state is Loading. Append loads do not
            // turn it on.
            adapter.loadStateFlow.collect {
                binding?.refreshLayout?.isRefreshing = it.refresh is LoadState.Loading
            }
        }
    }

    override fun onViewReady() {
        // The fetch starts before the adapter is attached. Its result reaches the list only
        // through onAction.
        blogsByTagViewModel.fetchBlogs(tagId)
        binding?.list?.also { rv ->
            rv.adapter = adapter
            adapter.onArticleClick = { BlogsByTagCallback(this, 2)(it) }
            adapter.onArticleAction = { BlogsByTagCallback(this, 3)(it) }
            adapter.addLoadStateListener { BlogsByTagCallback(this, 1)(it) }

            // The 8dp spacing goes only into the last two decoration arguments. The first two stay
            // at zero.
            val spacing = 8f.dpToPx()
            rv.addItemDecoration(SpacingItemDecoration(0, 0, spacing, spacing))
            rv.setHasFixedSize(true)
            rv.setItemViewCacheSize(10)
        }
        // Refresh reloads through the adapter's current paging data, not through fetchBlogs.
        binding?.refreshLayout?.setOnRefreshListener { adapter.refresh() }
    }

}
