/*
 * Tells the paging adapter how to diff articles: an equal id means the same row, and full equality
 * decides whether it must rebind.
 */
package app.blog2

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.BlogArticle

object BlogArticleDiffCallback : DiffUtil.ItemCallback<BlogArticle>() {

    override fun areItemsTheSame(oldItem: BlogArticle, newItem: BlogArticle): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BlogArticle, newItem: BlogArticle): Boolean =
        oldItem == newItem
}
