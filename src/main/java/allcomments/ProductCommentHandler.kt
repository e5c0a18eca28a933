/*
 * Callback for the answer to a sent comment. It casts the answer to ResponseModel and posts that
 * message as a ShowSuccessMessage action. Only after that does it reload the product's comments,
 * so the message appears before the refreshed list.
 */
package allcomments

import app.base.ui.ShowSuccessMessage
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.ResponseModel

/**
 * Handles the reply to a product comment sent from the comments sheet: shows its message, then
 * fetches the product's comments again to show the new one.
 */
class ProductCommentHandler(
    private val viewModel: AllCommentsViewModel,
    private val productId: Long,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.runAction(ShowSuccessMessage((response as ResponseModel<*>).message))
        viewModel.loadCommentsByProduct(productId)
    }
}
