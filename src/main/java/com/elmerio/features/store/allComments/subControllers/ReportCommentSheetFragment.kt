/*
 * Shows a confirm card for reporting one comment, whose id comes from the arguments. The host sets
 * onReportConfirmed to receive that id. The action button and a ConfirmReportCommentAction both
 * pass the id to the callback and close the sheet, while the footer only closes it. ShowLoader
 * actions put the action button into its loading state.
 */
package com.elmerio.features.store.allComments.subControllers

import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_COMMENT_ID
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.ui.ParcelableBase as BaseAction
import app.base.ui.ShowLoader as ShowLoaderAction
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ActionCardBindingBase
import javax.inject.Inject
import app.core2.setOnSafeClickListener
import zh.ConfirmReportCommentAction

@AndroidEntryPoint
class ReportCommentSheetFragment :
    Hilt_ReportCommentSheetFragment<ActionCardBindingBase, AllCommentsViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    @get:JvmName("screenViewModel")
    val viewModel by viewModels<AllCommentsViewModel>()
    override fun getViewModel() = viewModel
    /**
     * When no callback is set, confirming only closes the sheet.
     */
    var onReportConfirmed: ((feedbackId: Long) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * requireArguments throws if the sheet has no arguments, and a missing key reads as 0. The key
     * is the same "itemId" that the comments screens use.
     */
    private val commentId: Long by lazy { requireArguments().getLong(ARG_COMMENT_ID) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActionCardBindingBase {
        return ActionCardBindingBase.inflate(inflater, container, false).apply {
            mLanguageWords = this@ReportCommentSheetFragment.languageWords
        }
    }

    override fun onFirstViewCreated() {
        binding?.let {
            it.actionButton.setOnClickListener {
                // The callback runs before dismiss(), so the host receives the id while this sheet is
                // still attached.
                onReportConfirmed?.invoke(commentId)
                dismiss()
            }

            // The footer closes the sheet without reporting.
            it.footerView.setOnSafeClickListener { dismiss() }
        }
    }

    override fun onAction(action: BaseAction) {
        when (action) {
            is ShowLoaderAction -> {
                // The button shows or hides its loading state as showLoader says.
                binding?.actionButton?.setLoading(action.showLoader, true)
            }

            is ConfirmReportCommentAction -> {
                // Same order as the button: the callback runs first, then dismiss.
                onReportConfirmed?.invoke(commentId)
                dismiss()
            }

            else -> {}
        }
    }
}
