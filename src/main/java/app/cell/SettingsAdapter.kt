/*
 * Like listener tied to one cell and one product; both callbacks forward to host's nullable
 * argOnBtnLikeClick, so they do nothing while it is unset.
 */
package app.cell

import com.like.LikeButton
import com.like.OnLikeListener
import com.elmerio.models.Product

/**
 * Like button listener of a ProductCellView: passes the product id and the new state to the
 * cell's argOnBtnLikeClick. A guest's like is undone on the button, but still reported so the
 * owner can ask for login.
 */
class SettingsAdapter(val host: ProductCellView, val product: Product) : OnLikeListener {
    override fun liked(likeButton: LikeButton?) {
        if (!host.userShare.isLoggedIn()) {
            // The button returns to unliked here, yet the call below still reports true.
            host.likeButton?.setLiked(false)
        }
        host.argOnBtnLikeClick?.invoke(product.id, true)
    }

    override fun unLiked(likeButton: LikeButton?) {
        host.argOnBtnLikeClick?.invoke(product.id, false)
    }
}
