/*
 * Handles events for the all-comments sheet, with the branch chosen by the id given at
 * construction. Id 0 turns paging load states into updates to the empty state, the loader and
 * error messages. Id 1 reloads the comments. Any other id treats the argument as a Comment and
 * opens a report sheet for a logged-in user. That sheet's confirmation calls back into this class
 * with id 1, so the list reloads after a report.
 */
package allcomments.lambdas

import app.base.ui.ShowErrorMessageAction
import app.base.ui.ShowLoaderAction
import app.norneria.UserLoginRequired
import app.paging.CombinedLoadStates
import app.paging.CurrencySorter
import app.paging.LoadStateError
import app.paging.LoadStateLoading
import app.paging.LoadStateNotLoading
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.models.Comment
import app.args.BlogTagArgs

public class CommentsEventHandler public constructor(
  private val receiver: AllCommentsSheetFragment,
  private val id: Int
) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?) {
    when (id) {
      0 -> {
        val loadState = p1 as CombinedLoadStates;
        val refresh = loadState.refresh;
        val itemCount = receiver.adapter.itemCount;
        val emptyState = CurrencySorter.onEmpty;
        val append = loadState.append;
        // Refresh errors are checked before append errors, so when both fail only the refresh
        // message is shown. The empty state follows the adapter count: with itemCount 0, onEmpty
        // gets true.
        if (refresh is LoadStateError) {
          emptyState.invoke(itemCount == 0);
          receiver.onAction(ShowLoaderAction(false));
          receiver.sendMainAction(ShowErrorMessageAction(ApplicationError(refresh.error.message)));
        } else if (append is LoadStateError) {
          receiver.onAction(ShowLoaderAction(false));
          receiver.sendMainAction(ShowErrorMessageAction(ApplicationError(append.error.message)));
        } else if (refresh is LoadStateLoading) {
          // While a refresh is loading, the empty state is hidden whatever the current item count.
          emptyState.invoke(false);
          receiver.onAction(ShowLoaderAction(true));
        } else if (refresh is LoadStateNotLoading) {
          emptyState.invoke(itemCount == 0);
          receiver.onAction(ShowLoaderAction(false));
        }
      }
      1 -> {
        receiver.loadComments();
      }
      else -> {
        val comment = p1 as Comment;
        if (receiver.settingsRepository.isLoggedIn()) {
          val reportSheet: ReportCommentSheetFragment = ReportCommentSheetFragment();
          // A comment with a null id is passed on as 0L.
          reportSheet.arguments = BlogTagArgs.forId(comment.id ?: 0L);
          reportSheet.onReportConfirmed = CommentsEventHandler(receiver, 1);
          reportSheet.show(receiver.childFragmentManager, "ReportCommentSheetFragment");
        } else {
          receiver.sendMainAction(UserLoginRequired);
        }
      }
    }
  }
}
