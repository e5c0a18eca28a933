/*
 * Handles a comment id in one of two modes chosen by type: mode 0 deletes the matching comment
 * from the page's comments adapter, and any other mode opens a report sheet for logged-in users or
 * asks the main screen for login. The report sheet gets a mode-0 instance as its confirmation
 * callback, so a confirmed report then removes that comment from the list.
 */
package app.pageinfo

import androidx.core.os.bundleOf
import com.elmerio.features.store.allComments.AllCommentsFragment.Companion.ARG_COMMENT_ID
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.pageInfo.PageInfoFragment
import app.norneria.UserLoginRequired

class CommentActions(
    private val fragment: PageInfoFragment,
    private val type: Int,
) : Function1<Long, Unit> {

    override fun invoke(commentId: Long) {
        when (type) {
            // Removes the reported comment from the list
            0 -> fragment.commentsAdapter.let { adapter ->
                val index = adapter.items.indexOfFirst { comment ->
                    comment.id == commentId
                }
                // An id not in the list gives index -1 and leaves the list as it is.
                if (index < 0) return@let
                // Remove first and then notify with the same index, so the adapter's item count
                // and the animated row agree.
                adapter.items.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
            else -> fragment.userShared.let {
                if (it.isLoggedIn()) {
                    ReportCommentSheetFragment().apply {
                        arguments = bundleOf(ARG_COMMENT_ID to commentId)
                        onReportConfirmed = CommentActions(fragment, 0)
                    }.show(fragment.childFragmentManager, "ReportCommentSheetFragment")
                } else {
                    fragment.sendMainAction(UserLoginRequired)
                }
            }
        }
    }
}
