/*
 * Routes a network response to the view model by responseType: 0 is read as a comment list, 1 as a
 * page, and any other value as a sent-comment reply. Each branch casts the response without
 * checking it, so a response of a different class throws a ClassCastException.
 */
package app.pageinfo

import com.elmerio.features.store.pageInfo.PageViewViewModel
import com.elmerio.models.Comment
import com.elmerio.models.Page
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse
import app.base.ui.ShowSuccessMessage

class PageViewResponseHandler(
    private val viewModel: PageViewViewModel,
    private val responseType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(response: Any?) {
        when (responseType) {
            // A null data list becomes an empty ArrayList, so the delegate always receives a list.
            0 -> viewModel.runDelegate(GetCommentsSuccess((response as ResponseListModel<Comment>).data ?: ArrayList()))
            1 -> handlePageResponse(response as ResponseModel<Page>)
            else -> handleResponse(response as ResponseModel<SendCommentResponse>)
        }
    }

    private fun handleResponse(response: ResponseModel<SendCommentResponse>) {
        // Plain let runs even when data or message is null, so ShowSuccessMessage can receive
        // null.
        response.data?.message.let {
            viewModel.runAction(ShowSuccessMessage(it))
        }
    }

    private fun handlePageResponse(response: ResponseModel<Page>) {
        // A response without data sends nothing to the delegate.
        response.data?.let {
            viewModel.runDelegate(GetPageInfoData(it))
        }
    }
}
