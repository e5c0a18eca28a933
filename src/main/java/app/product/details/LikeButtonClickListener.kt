/*
 * Reports each like toggle with the product id. Only liking checks the session, and the hook is
 * looked up again on every toggle.
 */
package app.product.details

import androidx.recyclerview.widget.RecyclerView
import app.storage.SessionStorage
import com.like.LikeButton
import com.like.OnLikeListener
import com.elmerio.models.ProductDetails

/**
 * Like button listener of a product info row: passes the product id and the new state to the
 * row's hook (kind 0: a ProductOptionsHolder's onItemAction, kind 1: a ProductDetailsViewHolder2's
 * onAction). A guest's like is undone on the button, but still reported so the owner can ask for
 * login.
 */
class LikeButtonClickListener(
    val holder: RecyclerView.ViewHolder,
    val product: ProductDetails,
    val likeButton: LikeButton,
    val kind: Int,
) : OnLikeListener {
    /**
     * Any kind other than 1 casts to ProductOptionsHolder, so a mismatched holder throws
     * ClassCastException at the first toggle.
     */
    private val onLike
        get() = if (kind == 1) (holder as ProductDetailsViewHolder2).onAction else (holder as ProductOptionsHolder).onItemAction

    override fun liked(likeButton: LikeButton?) {
        // Checked on every tap, so a login made while the screen is open takes effect at once.
        if (!SessionStorage(holder.itemView.context).isLoggedIn()) {
            this.likeButton.setLiked(false)
        }
        onLike?.invoke(product.id, true)
    }

    override fun unLiked(likeButton: LikeButton?) {
        onLike?.invoke(product.id, false)
    }
}
