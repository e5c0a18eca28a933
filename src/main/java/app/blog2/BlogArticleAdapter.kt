/*
 * Shows paged blog articles as cards. The paging adapter diffs pages with BlogArticleDiffCallback,
 * and every row gets a BlogCellViewHolder in the Natural style. Binding wires both caller-set
 * callbacks into the row, reading their current values each time.
 */
package app.blog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core2.setOnSafeClickListener
import app.databinding.ShopCardBinding
import app.home.cells.BlogCardStyle
import app.home.cells.BlogCellViewHolder
import com.elmerio.models.BlogArticle
import androidx.paging.PagingDataAdapter as LoadUseCase

class BlogArticleAdapter(isVertical: Boolean) :
    LoadUseCase<BlogArticle, RecyclerView.ViewHolder>(BlogArticleDiffCallback) {

    // Click action when a blog card is selected
    var onArticleClick: ((BlogArticle) -> Unit)? = null

    // Handler handed on to each cell
    var onArticleAction: ((Any?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: ShopCardBinding = ShopCardBinding.inflate(
            inflater,
            parent,
            false,
        )

        // The style is fixed and viewType is not read, so every row is built the same way.
        val cardStyle = BlogCardStyle.Natural

        return BlogCellViewHolder(binding, cardStyle)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val blogViewHolder = holder as BlogCellViewHolder
        // The item at this position must be non-null; a null item here throws.
        val blogArticle = getItem(position)!!

        blogViewHolder.bind(blogArticle)

        // The listener is set again on every bind, so a recycled holder reports the article it now
        // shows.
        blogViewHolder.binding.root.setOnSafeClickListener {
            onArticleClick?.invoke(blogArticle)
        }

        blogViewHolder.onItemClick = onArticleAction // Forward blog interaction events using the provided action handler
    }
}
