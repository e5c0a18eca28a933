package app.product.details

import com.like.LikeButton
import com.like.OnLikeListener
import com.elmerio.models.ProductDetails

/**
 * Like button listener of a ProductOptionsHolder: passes the product id and the new state to the
 * holder's onItemAction. A guest's like is undone on the button, but still reported so the owner
 * can ask for login.
 */
class LikeButtonClickListener(
    val holder: ProductOptionsHolder,
    val product: ProductDetails,
    val likeButton: LikeButton,
    val kind: Int,
) : OnLikeListener {
    override fun liked(likeButton: LikeButton?) {
        if (!holder.sessionStorage.isLoggedIn()) {
            this.likeButton.setLiked(false)
        }
        holder.onItemAction?.invoke(product.id, true)
    }

    override fun unLiked(likeButton: LikeButton?) {
        holder.onItemAction?.invoke(product.id, false)
    }
}
