/*
 * Shows all comments of one product or one page in a pull-to-refresh list. The arguments pick the
 * mode and the id. loadData asks AllCommentsViewModel for that source's comments. observeViewModel
 * pushes each finished list into the adapter as a single static page and sends adapter refresh
 * errors back to the view model. A pull repeats loadData, ShowLoader actions drive the spinner,
 * and product and web-store actions navigate away.
 */
package com.elmerio.features.store.allComments

import viewutils.ViewUtils
import app.comments.CommentListAdapter as CommentsAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowLoader as ShowLoaderAction
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RefreshListBinding2 as RefreshListBinding
import app.storage.LanguageStorage
import app.storage.SchemaStorage
import app.storage.SessionStorage
import javax.inject.Inject
import kotlinx.coroutines.launch
import decorations.SpacingItemDecoration as SpacesItemDecoration
import zh.OpenProductAction
import zh.OpenWebStoreAction
import app.core2.openUrl
import com.elmerio.models.Product

@AndroidEntryPoint
class AllCommentsFragment :
    Hilt_AllCommentsFragment<RefreshListBinding, AllCommentsViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
        // Argument keys of the comments screens: product mode flag, the item id (Long for a
        // product, String for a page) and the product details.
        const val ARG_USE_LONG_ID = "is_product"
        const val ARG_COMMENT_ID = "itemId"
        /**
         * This holds the same key as ARG_COMMENT_ID, so both id types live under one key. The mode
         * flag decides whether the id is read as a Long or a String.
         */
        const val ARG_COMMENT_UUID = "itemId"
        const val ARG_PRODUCT_DETAILS = "product_details"
    }

    /**
     * Renaming the JVM getter to screenViewModel keeps it from clashing with the getViewModel()
     * override below.
     */
    @get:JvmName("screenViewModel")
    val viewModel by viewModels<AllCommentsViewModel>()
    override fun getViewModel() = viewModel
    /**
     * A single adapter instance receives the collected lists, reports the load states watched
     * below and backs the recycler view.
     */
    val adapter = CommentsAdapter()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var languageSharedPreference: LanguageStorage

    @Inject
    lateinit var appSettings: SchemaStorage

    @Inject
    lateinit var settingsRepository: SessionStorage

    /**
     * The flag is read from the arguments once. Missing arguments or a missing flag mean page
     * mode.
     */
    private val useLongId: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(ARG_USE_LONG_ID, false) ?: false
    }

    // Product id (Long) when useLongId is set, otherwise page id (String)
    private val sourceId: Any? by lazy {
        // Bundle.getLong returns 0 when the key is absent, so product mode with no stored id
        // requests product 0.
        if (useLongId) arguments?.getLong(ARG_COMMENT_ID) else arguments?.getString(ARG_COMMENT_UUID)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshListBinding =
        RefreshListBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        super.observeViewModel()

        // comments starts as null, and null is skipped, so nothing is submitted until a request
        // finishes. PagingData.from wraps the list as one page that never loads more.
        lifecycleScope.launch {
            // Each finished request hands its comments to the list as one page.
            viewModel.comments.collect { list ->
                list?.let { adapter.submitData(viewLifecycleOwner.lifecycle, androidx.paging.PagingData.from(it)) }
            }
        }
        lifecycleScope.launch {
            adapter.loadStateFlow.collect { state ->
                val refresh = state.refresh
                // Only the refresh state is checked. Append and prepend errors are not forwarded.
                if (refresh is LoadState.Error) viewModel.onRequestError(refresh.error)
            }
        }
    }

    override fun onViewReady() {
        loadData()
        binding?.let {
            // Configure the adapter before it is attached. The RTL and feedback-reporting flags
            // fall back to false when the stored values are null.
            adapter.initLP(
                languageWords = languageWords,
                isRtl = languageSharedPreference.getCurrentLanguage().rtl ?: false,
                isFeedbackReportingEnabled = appSettings.getAppSettings().isFeedbackReportingEnabled ?: false,
                onFeedbackReportedClicked = { feedbackId -> }
            )
            it.recyclerView.adapter = adapter
            // 16 dp is converted to pixels and used on all four sides of every item.
            val space = ViewUtils.dpToPx(16f)
            it.recyclerView.addItemDecoration(SpacesItemDecoration(space, space, space, space))
            it.recyclerView.setItemViewCacheSize(10)
            // A pull requests the same source again. The new list replaces the old one through the
            // comments collector.
            it.refreshLayout.setOnRefreshListener { loadData() }
        }
    }

    fun loadData() {
        if (useLongId) {
            viewModel.loadCommentsByProduct(sourceId as Long)
        } else {
            viewModel.loadCommentsByPage(sourceId as String)
        }
    }

    override fun onAction(action: BaseAction) {
        // isRefreshing follows action.showLoader, so the pull spinner also shows during the first
        // load.
        when (action) {
            is ShowLoaderAction -> binding?.refreshLayout?.isRefreshing =
                action.showLoader

            is OpenWebStoreAction -> {
                lifecycleScope.launch {
                    // A null url is passed on as an empty string.
                    requireContext().openUrl(action.url.orEmpty())
                }
            }

            is OpenProductAction -> {
                lifecycleScope.launch {
                    // Only the id, title and image from the action are carried into the Product.
                    navigateToProductDetails(
                        Product(
                            id = action.productId,
                            name = action.productTitle,
                            thumbnail = action.productImage
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
