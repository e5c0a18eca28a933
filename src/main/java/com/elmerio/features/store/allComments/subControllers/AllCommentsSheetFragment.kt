/*
 * Shows the comments of one product or page in a sheet, under a rating summary and, when settings
 * allow, a cell for sending feedback. It reads the same argument keys as AllCommentsFragment, plus
 * optional product details. On the first view it asks AllCommentsViewModel for the comments, and
 * it feeds each finished list into the adapter as one static page. Adapter refresh errors go back
 * to the view model, and product and web-store actions navigate away.
 */
package com.elmerio.features.store.allComments.subControllers

import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_USE_LONG_ID
import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_COMMENT_ID
import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_COMMENT_UUID
import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_PRODUCT_DETAILS
import viewutils.ViewUtils
import app.comments.CommentListAdapter as CommentsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.base.ui.ParcelableBase as BaseAction
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CommentRatingBinding
import app.storage.LanguageStorage
import app.storage.SchemaStorage
import app.storage.SessionStorage
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import decorations.SpacingItemDecoration as SpacesItemDecoration
import zh.OpenProductAction
import zh.OpenWebStoreAction
import app.core2.openUrl
import app.ui.handlers.ActionHandler
import allcomments.lambdas.ArgumentReader
import com.elmerio.models.Product

@AndroidEntryPoint
class AllCommentsSheetFragment :
    Hilt_AllCommentsSheetFragment<CommentRatingBinding, AllCommentsViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Renaming the JVM getter to screenViewModel avoids a clash with the getViewModel() override.
     */
    @get:JvmName("screenViewModel")
    val viewModel by viewModels<AllCommentsViewModel>()
    override fun getViewModel() = viewModel
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var languageSharedPreference: LanguageStorage

    @Inject
    lateinit var appSettings: SchemaStorage

    @Inject
    lateinit var settingsRepository: SessionStorage

    /**
     * The mode is read once from the arguments. Missing arguments or a missing flag select page
     * mode.
     */
    val isLongIdMode: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(ARG_USE_LONG_ID, false) ?: false
    }

    // Product id (Long) when isLongIdMode is set, otherwise page id (String)
    internal val sourceId: Any? by lazy {
        // Both argument keys hold the same string, so the mode alone decides whether the stored id
        // is read as a Long or a String.
        if (isLongIdMode) arguments?.getLong(ARG_COMMENT_ID) else arguments?.getString(ARG_COMMENT_UUID)
    }

    private val productDetails: ProductDetails? by lazy {
        // The safe cast turns absent details, or a value of another type, into null. In that case
        // the rating views keep their layout state.
        arguments?.getSerializable(ARG_PRODUCT_DETAILS) as? ProductDetails
    }

    val adapter = CommentsAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommentRatingBinding =
        CommentRatingBinding.inflate(inflater, container, false).apply {
            // Hands the injected words to the layout's binding variable.
            languageWords = this@AllCommentsSheetFragment.languageWords
        }

    override fun observeViewModel() {
        super.observeViewModel()

        // Null, the initial value of comments, is skipped. Each later list replaces the shown
        // items as a single page.
        lifecycleScope.launch {
            // Each finished request hands its comments to the list as one page.
            viewModel.comments.collect { list ->
                list?.let { adapter.submitData(viewLifecycleOwner.lifecycle, androidx.paging.PagingData.from(it)) }
            }
        }
        lifecycleScope.launch {
            adapter.loadStateFlow.collect { state ->
                val refresh = state.refresh
                // Only refresh errors reach the view model.
                if (refresh is LoadState.Error) viewModel.onRequestError(refresh.error)
            }
        }
    }

    override fun onFirstViewCreated() {
        // This class calls loadComments only here, and it sets no refresh gesture, so the list
        // loads once per first view.
        loadComments()
        binding?.let {
            with(it.tvRating) {
                // A missing "title" entry gives null text.
                this.text = languageWords.blocks.comments["title"] as CharSequence?
            }
            // hideRatingContainer controls the visibility of the stars, the numeric rate and the
            // count together.
            productDetails?.let { detail ->
                it.simpleBar.visibility =
                    if (detail.hideRatingContainer()) View.GONE else View.VISIBLE
                it.simpleBar.rating = detail.rating?.rate ?: 0f
                it.tvDate.visibility =
                    if (detail.hideRatingContainer()) View.GONE else View.VISIBLE
                // Locale.ENGLISH keeps a dot separator on every device, so a rate of 4.5 shows as
                // "4.50" and a missing rate shows as "0.00".
                it.tvDate.text =
                    String.format(Locale.ENGLISH, "%.2f", (detail.rating?.rate ?: 0f))
                it.tvName.visibility =
                    if (detail.hideRatingContainer()) View.GONE else View.VISIBLE
                // The fallback is a Float, so a null count shows as "(0.0)". A present count is
                // shown as its own text, for example "(12)".
                it.tvName.text = "(" + (detail.rating?.count ?: 0f) + ")"
            }

            adapter.initLP(
                languageWords = languageWords,
                isRtl = languageSharedPreference.getCurrentLanguage().rtl ?: false,
                isFeedbackReportingEnabled = appSettings.getAppSettings().isFeedbackReportingEnabled ?: false,
                onFeedbackReportedClicked = { feedbackId -> }
            )
            // Configure the adapter with language, direction and reporting flags before it is
            // attached, as in AllCommentsFragment.
            it.centerComment.adapter = adapter
            val space = ViewUtils.dpToPx(16f)
            it.centerComment.addItemDecoration(SpacesItemDecoration(space, space, space, space))
            it.centerComment.setItemViewCacheSize(10)

            val settings = appSettings.getAppSettings()
            // Null isFeedbackEnabled counts as enabled. The cell is hidden only when feedback is
            // disabled outright, or when guests cannot add feedback and the user is logged out.
            // For example, with canAddFeedback false, a logged-out user sees no cell and a
            // logged-in user sees it.
            val showSendComment =
                settings.isFeedbackEnabled != false &&
                        !(settings.guest?.canAddFeedback == false &&
                                !it.sendRatingCell.userShared.isLoggedIn())
            // When the rule fails, visibility is not touched, so the cell keeps whatever the
            // layout sets.
            if (showSendComment) {
                it.sendRatingCell.visibility = View.VISIBLE
                it.sendRatingCell.argOnSendFeedbackClicked = ActionHandler(8, it.sendRatingCell, this@AllCommentsSheetFragment)
                // Each tap builds a new ArgumentReader and invokes it.
                it.sendRatingCell.argOnSignClick = { ArgumentReader(this@AllCommentsSheetFragment, 3)() }
                // Called last so the cell shows the login prompt and avatar for the current user.
                it.sendRatingCell.updateUserState()

            }

        }
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is OpenWebStoreAction -> {
                lifecycleScope.launch {
                    // A null url becomes an empty string.
                    requireContext().openUrl(action.url.orEmpty())
                }
            }

            is OpenProductAction -> {
                lifecycleScope.launch {
                    // Only the id, title and image reach the Product.
                    openProductDetails(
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

    fun loadComments() {
        if (isLongIdMode) {
            // The cast matches the getter used in sourceId for the same mode.
            viewModel.loadCommentsByProduct(sourceId as Long)
        } else {
            viewModel.loadCommentsByPage(sourceId as String)
        }
    }
}
