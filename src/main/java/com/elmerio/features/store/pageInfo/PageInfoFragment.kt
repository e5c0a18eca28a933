/*
 * Shows an informational page, with its HTML content in a web view, its comments in a list and a
 * comment cell for feedback. onViewReady wires the comment cell, the list, the subtitle and
 * pull-to-refresh, then asks the view model to load the page and its content for the page id taken
 * from the arguments. Results come back through onAction: GetCommentsSuccess refreshes the
 * comments adapter and PageInfoData loads HTML into the web view. A fragment-result listener on
 * the activity's fragment manager passes any "user_login_successful" result to PageInfoListener.
 */
package com.elmerio.features.store.pageInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_COMMENT_UUID
import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_USE_LONG_ID
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment

import analytics.AnalyticsLogger
import app.base.ui.ParcelableBase as SuspendLambdaBase
import app.comments.CommentsAdapter
import app.databinding.ProductPageBinding
import decorations.SpacingItemDecoration
import app.ui.handlers.ActionHandler
import app.pageinfo.CommentActions
import app.pageinfo.GetCommentsSuccess
import app.pageinfo.PageInfoAction
import app.pageinfo.GetPageInfoData as PageInfoData
import app.pageinfo.PageInfoListener
import app.storage.LanguageStorage
import app.storage.SessionStorage
import viewutils.dpToPx
import viewutils.loadHtml as loadHtmlContent

import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords

import javax.inject.Inject

class PageInfoFragment : Hilt_PageInfoFragment<ProductPageBinding,PageViewViewModel>() {

    /**
     * Read lazily on first use; a missing argument bundle or a missing key both give an empty
     * string.
     */
    internal val pageId by lazy { arguments?.getString("page_id", "") ?: "" }

    /**
     * Renames the JVM getter so it does not clash with the getViewModel() override below.
     */
    @get:JvmName("screenViewModel")
    val viewModel: PageViewViewModel by viewModels()
    override fun getViewModel() = viewModel

    internal val commentsAdapter = CommentsAdapter()

    @Inject
    lateinit var userShared: SessionStorage

    @Inject
    lateinit var languageShared: LanguageStorage

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen logs it again.
        AnalyticsLogger.logScreen("PageInfoFragment", "الصفحات التعريفية")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's fragment manager is used with this fragment as lifecycle owner, so a
        // result set anywhere in the activity under this key reaches the listener only while this
        // fragment is at least started.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful",
            this,
            PageInfoListener(this)
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProductPageBinding{
        return ProductPageBinding.inflate(inflater, container, false)
    }
    override fun observeViewModel() {
        super.observeViewModel()
        // Comments with a null id are ignored on click; any other id is passed to CommentActions.
        commentsAdapter.onItemClick = { comment -> comment.id?.let(CommentActions(this, 1)) }
    }
    override fun onViewReady() {
        binding?.apply {
            commentCell.argOnSendFeedbackClicked = ActionHandler(21, commentCell, this@PageInfoFragment)
            commentCell.argOnSignClick = { PageInfoAction(this@PageInfoFragment, 1)() }
            // Compares with false, so the cell is hidden only when the setting is false and any
            // other value shows it.
            commentCell.visibility = if (appSetting.isPageFeedbackEnabled == false) View.GONE else View.VISIBLE
            commentCell.updateUserState()
            // The 10dp top spacing is converted to pixels and truncated by toInt().
            recyclerView.addItemDecoration(SpacingItemDecoration(topItemSpace = dpToPx(10F).toInt()))
            recyclerView.adapter =commentsAdapter
            // The subtitle opens all of the page's comments in a sheet.
            subtitleView.setOnClickListener {
                // The sheet gets the page id as its comment key, with ARG_USE_LONG_ID set to
                // false.
                AllCommentsSheetFragment().apply { arguments = bundleOf(ARG_USE_LONG_ID to false, ARG_COMMENT_UUID to pageId) }
                    .show(childFragmentManager, "AllCommentsSheetFragment")
            }
            refreshLayout.setOnRefreshListener(PageInfoListener(this@PageInfoFragment))
            // Both requests start each time the view is ready, with the same page id, even when
            // that id is empty.
            viewModel.loadPage(pageId)
            viewModel.loadPageContent(pageId)
        }
    }
    override fun onAction(action: SuspendLambdaBase) {
        // Other action types are ignored. Comments are laid out in the current language's
        // direction, reporting is enabled only when the setting is exactly true, and null page
        // content loads as an empty string.
        when(action){
            is GetCommentsSuccess -> commentsAdapter.update(
                    action.comments,
                    languageWords,
                    languageShared.getCurrentLanguage().rtl,
                    appSetting.isFeedbackReportingEnabled == true
                )

            is PageInfoData -> binding?.webView?.loadHtmlContent(
                action.page.content ?: "",
                languageShared.getCurrentLanguage().rtl
            )
        }
    }

}
