/*
 * A suspending callback that casts the stored state to CommentsListState and submits its dataList
 * to the fragment's paging adapter. It then scrolls the comments recycler back to position 0.
 */
package allcomments.lambdas

import app.base.ui.ParcelableBase as SuspendLambdaBase
import app.comments2.CommentsListState
import app.databinding.CommentRatingBinding
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import kotlinx.coroutines.CoroutineScope

internal class ScrollListToTopCoroutine(
    private val fragment: AllCommentsSheetFragment,
    private val state: SuspendLambdaBase
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Any state that is not a CommentsListState throws ClassCastException here.
    this.fragment.adapter.submitData((state as CommentsListState).dataList)
    (this.fragment.binding as CommentRatingBinding?)?.commentsRecycler?.scrollToPosition(0)
  }
}
