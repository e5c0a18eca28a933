/*
 * Shows one blog article. onViewReady asks the view model for the article whose id comes from the
 * "blog" argument. The GetArticleByIdSuccess that comes back through onAction fills the header
 * views and loads the HTML body into the web view. It also fills the related and tag lists, but
 * only when each is non-empty. The URL kept from that result is what OnShareArticle later shares.
 * The share icon is shown after a delay from onStart and hidden again in onDestroyView, while
 * pull-to-refresh and the "child_cation" fragment result are both handled by BlogArticleListener.
 */
package com.elmerio.features.store.blogArticle

import app.base.ui.ParcelableBase as ProductDetailsViewType
import app.base.ui.ShowLoader as ShowLoaderAction
import app.base.ui.ShowShareIcon as ShowShareIconAction
import app.adapters.CompositeAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogArticleListener
import app.blog.BlogClickHandler
import app.blog.GetArticleByIdSuccess
import app.blog.OnShareArticle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HomeScreenBinding
import decorations.SpacingItemDecoration
import app.categories2.animateVisibility
import viewutils.dpToPx
import viewutils.getPrimaryColor as getColorPrimary
import viewutils.loadHtml
import app.databinding.adapters.BindingAdapters
import javax.inject.Inject
import analytics.AnalyticsLogger.logEvent as analytics
import app.core2.isRtlLocale as getWebViewStyle
import app.core2.shareText

@AndroidEntryPoint
class BlogArticleFragment : Hilt_BlogArticleFragment<HomeScreenBinding, BlogArticleViewModel>() {

    internal val viewModel: BlogArticleViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Read once, on first use. A missing bundle or argument gives an empty id, and that empty id
     * is still passed to fetchArticle.
     */
    internal val articleId: String by lazy { arguments?.getString("blog").orEmpty() }
    @Inject
    lateinit var languageWords: LanguageWords
    private val tagsAdapter = CompositeAdapter(0)

    private val relatedAdapter = CompositeAdapter(3).apply {
        setHasStableIds(true)
    }
    /**
     * Set by each GetArticleByIdSuccess and read by OnShareArticle. While it is null, a share tap
     * only logs the analytics event.
     */
    private var articleUrl: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeScreenBinding {
        return HomeScreenBinding.inflate(inflater, container, false)
    }

    override fun onAction(action: ProductDetailsViewType) {
        when (action) {
            is ShowLoaderAction -> {
                // The swipe layout's spinner serves as the loading indicator, so the loader state
                // is copied onto it.
                binding?.swipe?.isRefreshing = action.showLoader
            }

            is GetArticleByIdSuccess -> {
                val article = action.blogs
                articleUrl = article.url

                binding?.apply {
                    subtitleView.text = article.name

                    val authorName = article.author
                    priceView.setTitle(authorName)
                    val date = article.createdAt
                    tagView.setTitle(date)

                    BindingAdapters.loadImage(imageView, article.image, null, 0)
                    priceView.isVisible = true
                    tagView.isVisible = true
                    imageView.isVisible = true
                    divider.isVisible = true
                    val htmlContent = article.description
                    // With a null description the web view keeps whatever it showed before, but
                    // the header views are still filled and made visible.
                    if (htmlContent != null) {
                        webView.loadHtml(htmlContent, getWebViewStyle())
                    }
                }
                // The related section and its title are only set up when the article has related
                // items; otherwise they stay as the layout left them.
                if (article.related.isNotEmpty()) {
                    val relatedArticles = article.related
                    binding?.apply {
                        titleView.apply {
                            animateVisibility(true)
                            setTextColor(getColorPrimary())
                            // This cast throws unless the localized pages entry is a HashMap. A
                            // missing "related" key sets the title text to null, which leaves it
                            // empty.
                            text = (languageWords.pages.blogArticles as HashMap<*, *>)["related"] as CharSequence?
                        }
                        divider.setBackgroundColor(getColorPrimary())

                        recyclerView.apply {
                            adapter = relatedAdapter
                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            val outerSpacing = 8f.dpToPx()
                            val innerSpacing = 4f.dpToPx()
                            addItemDecoration(
                                SpacingItemDecoration(innerSpacing, innerSpacing, outerSpacing, outerSpacing)
                            )
                            setHasFixedSize(true)
                            setItemViewCacheSize(10)
                        }
                        relatedAdapter.onItemClick = BlogClickHandler(this@BlogArticleFragment, 0)
                        // The related items are copied into a new ArrayList before they are handed
                        // to the adapter.
                        relatedAdapter.replaceItems(ArrayList(relatedArticles))
                    }
                }

                if (article.tags.isNotEmpty()) {
                    val tagsList = article.tags
                    binding?.secondRcv?.apply {
                        addItemDecoration(SpacingItemDecoration(spacing = 4f.dpToPx()))
                        adapter = tagsAdapter
                        // A wrapping flexbox row lets tags of different widths flow onto further
                        // lines instead of scrolling sideways.
                        layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                            flexWrap = FlexWrap.WRAP
                        }
                        isVisible = true
                    }

                    tagsAdapter.onItemClick = BlogClickHandler(this@BlogArticleFragment, 1)
                    tagsAdapter.replaceItems(ArrayList(tagsList))
                }
            }

            is OnShareArticle -> {

                // The event is logged on every share tap, even before any article URL has arrived
                // or when the fragment has no context.
                analytics("share_article")
                // Sharing needs both the URL of a loaded article and an attached context. The
                // share text comes from the products "share" word and falls back to an empty
                // string.
                articleUrl?.let { url ->
                    context?.let { ctx ->
                        val shareDescription = (languageWords.pages.products as HashMap<*, *>)["share"] as String?
                        ctx.shareText(url, shareDescription.orEmpty())
                    }
                }
            }

            else -> {}
        }
    }

    override fun onViewReady() {
        // Runs each time the view is ready, so coming back to the screen fetches the article
        // again.
        viewModel.fetchArticle(articleId)
        binding?.swipe?.setOnRefreshListener(BlogArticleListener(this))
    }

    override fun onDestroyView() {

        // The share icon is hidden before the view is torn down so that it does not stay visible
        // after leaving the article.
        sendAction(ShowShareIconAction(false), false)
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()
        // Shows the share icon once the screen has settled
        Handler(Looper.getMainLooper()).postDelayed({
            sendAction(ShowShareIconAction(true), false)
        }, 500)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Listens for results under "child_cation" on the parent fragment's parent manager.
        // Passing this fragment as the lifecycle owner ties the listener's lifetime to this
        // fragment.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "child_cation",
            this,
            BlogArticleListener(this)
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


}
